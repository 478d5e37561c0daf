/*
 * Serves JSON endpoints for per-tenant quotes ("enrollments") made against inquiry auctions,
 * together with their attached file and goods rows. saveAuctionEnroll checks the login, the
 * auction, its deadline and any invitation list, then fills in member data, picks an unused quote
 * code and saves through the enrollment repository. Ranking takes two calls in order:
 * reordAuctionEnrollSort sorts the auction's quotes by price and stores them as JSON in the
 * SupDisUtil map named by EQ_AUCTION_PRICE_SORT, and getAuctionEnrollSort later reads that JSON
 * back to find one quote's position. The remaining endpoints mostly check their arguments and hand
 * off to the repositories.
 */
package com.altelio.laser.controller.eq.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionEnrollDomain;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionEnrollReDomain;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionEnrollfileDomain;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionGoodsDomain;
import com.altelio.laser.controller.facade.eq.domain.EqAuctionReDomain;
import com.altelio.laser.controller.facade.eq.repository.EqAuctionEnrollServiceRepository;
import com.altelio.laser.controller.facade.eq.repository.EqAuctionEnrollfileServiceRepository;
import com.altelio.laser.controller.facade.eq.repository.EqAuctionGoodsServiceRepository;
import com.altelio.laser.controller.facade.eq.repository.EqAuctionServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.core.JsonReBean;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 询价报价用户
 * </p>
 */
@Controller
@RequestMapping(value = "/web/eq/auctionEnroll", name = "询价报价用户")
public class AuctionEnrollCon extends SpringmvcController {
    /**
     * Prefix for every log key written by this controller, so each entry can be traced to its
     * endpoint.
     */
    private static String CODE = "eq.auctionEnroll.con";

    @Autowired
    private EqAuctionGoodsServiceRepository eqAuctionGoodsServiceRepository;
    @Autowired
    private EqAuctionServiceRepository eqAuctionServiceRepository;
    @Autowired
    private EqAuctionEnrollfileServiceRepository eqAuctionEnrollfileServiceRepository;
    @Autowired
    private EqAuctionEnrollServiceRepository eqAuctionEnrollServiceRepository;



    @Override
    protected String getContext() {
        return "auctionEnroll";
    }

    /**
     * Returns the 1-based rank of one quote from the list last stored by reordAuctionEnrollSort,
     * not from the database, so the rank can lag behind newly saved quotes until the next refresh.
     */
    @RequestMapping(value = "getAuctionEnrollSort.json", name = "获取报价排名")
    @ResponseBody
    public HtmlJsonReBean getAuctionEnrollSort(HttpServletRequest request,String auctionCode,String auctionEnrollCode) {
        if (StringUtils.isBlank(auctionCode)||StringUtils.isBlank(auctionEnrollCode)) {
            logger.error(CODE+".getAuctionEnrollSort", auctionCode+"-"+auctionEnrollCode);
            return new HtmlJsonReBean(JsonReBean.ERRORCODE, "参数为空");
        }
        // The key auctionCode + "-" + tenant must match the key written in reordAuctionEnrollSort
        // exactly, or nothing is found.
        String mapJson = SupDisUtil.getMap(EQ_AUCTION_PRICE_SORT, auctionCode+"-"+getTenantCode(request));
        // A blank value means no ranking has been stored yet for this auction and tenant, so the
        // caller is told ranking is in progress rather than given an error about its input.
        if (StringUtils.isBlank(mapJson)){
            return new HtmlJsonReBean(JsonReBean.ERRORCODE, "正在排名");
        }
        ArrayList<EqAuctionEnrollReDomain> eqAuctionEnrolls = (ArrayList<EqAuctionEnrollReDomain>) JsonUtil.buildNormalBinder().getJsonToList(mapJson ,EqAuctionEnrollReDomain.class);
        if (ListUtil.isEmpty(eqAuctionEnrolls)){
            return new HtmlJsonReBean(JsonReBean.ERRORCODE, "转换失败");
        }
        // The counter is increased before the comparison, so the first list element yields 1; with
        // a stored list [E1, E2, E3] and auctionEnrollCode E2 the result is 2.
        Integer i = 0;
        for (EqAuctionEnrollReDomain eqAuctionEnroll : eqAuctionEnrolls) {
            i++;
            if (auctionEnrollCode.equals(eqAuctionEnroll.getAuctionEnrollCode())){
                return new HtmlJsonReBean(i);
            }
        }
        // Reached when the code is absent from the stored list, for example a quote saved after
        // the last refresh; the reply is the same "in progress" message as an empty map.
        return new HtmlJsonReBean(JsonReBean.ERRORCODE, "正在排名");
    }

    /**
     * Name of the SupDisUtil map holding the ranked lists; entries inside it are keyed per auction
     * and tenant.
     */
    static final String EQ_AUCTION_PRICE_SORT = "EQ_AUCTION_PRICE_SORT";

    /**
     * Rebuilds the ranking for one auction: queries the tenant's quotes with dataOpbillstate 1 and
     * exact matching, sorts them by price and writes the JSON list under auctionCode-tenant. When
     * the query finds nothing, nothing is written, any earlier ranking stays in place and the call
     * still reports success.
     */
    @RequestMapping(value = "reordAuctionEnrollSort.json", name = "刷新报价排名")
    @ResponseBody
    public HtmlJsonReBean reordAuctionEnrollSort(HttpServletRequest request,String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE+".reordAuctionEnrollSort", auctionCode);
            return new HtmlJsonReBean(JsonReBean.ERRORCODE, "参数为空");
        }
        HashMap<String, Object> eqMap = new HashMap<>();
        eqMap.put("auctionCode", auctionCode);
        eqMap.put("tenantCode", getTenantCode(request));
        eqMap.put("dataOpbillstate", 1);
        eqMap.put("fuzzy",false);
        logger.error(CODE+".reordAuctionEnrollSort.eqMap", eqMap);
        SupQueryResult<EqAuctionEnrollReDomain> eqAuctionEnrollQuery = eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(eqMap);
        if (   null != eqAuctionEnrollQuery && ListUtil.isNotEmpty(eqAuctionEnrollQuery.getList())){
            List<EqAuctionEnrollReDomain> eqAuctionEnrolls = eqAuctionEnrollQuery.getList();
            //排序前
            logger.error(CODE+".reordAuctionEnrollSort.排序前:报价", JsonUtil.buildNormalBinder().toJson(eqAuctionEnrolls));
            // Ascending BigDecimal order, so the lowest price ranks first; prices 120, 95, 100
            // become 95, 100, 120 and the quote at 95 gets rank 1. Collections.sort is stable, so
            // equal prices keep the order the query returned.
            Collections.sort(eqAuctionEnrolls, new Comparator<EqAuctionEnrollReDomain>() {
                @Override
                public int compare(EqAuctionEnrollReDomain o1, EqAuctionEnrollReDomain o2) {
                    return o1.getAuctionPriceAmount().compareTo(o2.getAuctionPriceAmount());
                }
            });
            logger.error(CODE+".reordAuctionEnrollSort.排序后:报价", JsonUtil.buildNormalBinder().toJson(eqAuctionEnrolls));
            // The stored JSON is what getAuctionEnrollSort parses, so its element type must stay
            // EqAuctionEnrollReDomain.
            SupDisUtil.setMapVer(EQ_AUCTION_PRICE_SORT, auctionCode+"-"+getTenantCode(request), JsonUtil.buildNormalBinder().toJson(eqAuctionEnrolls));
        }

        return new HtmlJsonReBean();
    }
    /**
     * @Description：增加询价报价用户
     *
     */
    @RequestMapping(value = "saveAuctionEnroll.json", name = "增加询价报价用户")
    @ResponseBody
    public HtmlJsonReBean saveAuctionEnroll(HttpServletRequest request,String paramStr) {
        // The checks below run in order and stop at the first failure: login, non-blank JSON,
        // parse result, auction code, auction existence, deadline, then the invitation list.
        logger.error(CODE+".paramStr",paramStr);
        //首先判断是否登录
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请先登录");
        }
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE+".saveAuctionEnroll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //转换
        EqAuctionEnrollReDomain eqAuctionEnrollReDomain = (EqAuctionEnrollReDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, EqAuctionEnrollReDomain.class);
        if (null == eqAuctionEnrollReDomain) {
            logger.error(CODE+".eqAuctionEnrollReDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        if (StringUtils.isBlank(eqAuctionEnrollReDomain.getAuctionCode())) {
            logger.error(CODE+".auctionCode is null", JsonUtil.buildNormalBinder().toJson(eqAuctionEnrollReDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数缺失");
        }
        //根据询价编码进行查询
        String tenantCode = getTenantCode(request);
        EqAuctionReDomain auctionByCode = eqAuctionServiceRepository.getAuctionByCode(tenantCode, eqAuctionEnrollReDomain.getAuctionCode());
        if (null == auctionByCode){
            logger.error(CODE+".auctionCode is null", JsonUtil.buildNormalBinder().toJson(eqAuctionEnrollReDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "询价单不存");
        }
        //判断是否截至报价
        if (auctionByCode.getAuctionEdate().getTime() < System.currentTimeMillis()){
            logger.error(CODE+".auctionCode is null", JsonUtil.buildNormalBinder().toJson(auctionByCode));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "询价已截止");
        }
        //判断是否为邀请询价
        if ("1".equals(auctionByCode.getMemberCappoint())){
            //根据当前登录人和询价编码查询用记是否为邀请列表用户
            HashMap<String, Object> map = new HashMap<>();
            // Looks for rows with dataOpbillstate 0 that match this auction, its tenant and the
            // current user's pcode exactly; any single match is enough to pass.
            map.put("auctionCode", auctionByCode.getAuctionCode());
            map.put("tenantCode",auctionByCode.getTenantCode());
            map.put("memberCcode", userSession.getUserPcode());
            map.put("dataOpbillstate",0);
            map.put("fuzzy",false);
            //当前登录人信息在邀请列表中
            List<EqAuctionEnrollReDomain> enrollReDomainList = eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(map).getList();
            //用户不在邀请列表中
            if (ListUtil.isEmpty(enrollReDomainList)) {
                return new HtmlJsonReBean(JsonReBean.ERRORCODE, "该询价单为邀请询价，您不是邀请列表中");
            }
        }

        // Tenant, auction owner and quoting user are taken from the server-side request, auction
        // and session, so values sent in paramStr for these fields are overwritten.
        eqAuctionEnrollReDomain.setTenantCode(tenantCode);
        //设置名称
        eqAuctionEnrollReDomain.setMemberName(auctionByCode.getMemberName());
        eqAuctionEnrollReDomain.setMemberCode(auctionByCode.getMemberCode());
        //设置当前登录人信息
        eqAuctionEnrollReDomain.setMemberCname(userSession.getUserRelname());
        eqAuctionEnrollReDomain.setMemberCcode(userSession.getUserPcode());
        // A quote sent without an amount is stored as zero rather than null.
        if (null == eqAuctionEnrollReDomain.getAuctionPriceAmount()) {
            //设置报价金额
            eqAuctionEnrollReDomain.setAuctionPriceAmount(BigDecimal.ZERO);
        }
        //生成编码
        Calendar instance = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1; the month is then padded to two digits,
        // so 3 becomes "03" while 11 stays "11".
        int month = instance.get(Calendar.MONTH)+1;
        int num = 0;
        // Draws a new six-digit suffix until the repository finds no quote with that code for the
        // tenant; num counts the attempts and is only logged. The check and the later save are
        // separate calls.
        do {
            num++;
            //字符串 BJ + 四位数年份 + 两位月份 + 6位随机数
            eqAuctionEnrollReDomain.setAuctionEnrollCode("BJ"+instance.get(Calendar.YEAR)+""+((month < 10)?"0"+month:month)+""+generateVerifyCode(6,0));
        } while (null != eqAuctionEnrollServiceRepository.getAuctionEnrollByCode(tenantCode, eqAuctionEnrollReDomain.getAuctionEnrollCode()));

        logger.error(CODE+"正确的编号", eqAuctionEnrollReDomain.getAuctionEnrollCode());
        logger.error(CODE+"重复次数", num);


        // The repository's reply is returned to the client as is, including its own success or
        // error code.
        return eqAuctionEnrollServiceRepository.saveAuctionEnroll(eqAuctionEnrollReDomain);
    }

    /**
     * 生成随机码，verifyType：0 数字，1 字母，2 字母加数字
     */
    public static String generateVerifyCode(int verifySize, int verifyType) {
        String sources;
        //数字验证码
        if (verifyType == 0) {
            sources = "0123456789";
            //字符大小写混合验证码
        } else if (verifyType == 1) {
            sources = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjklmnpqrstuvwxyz";
            //综合验证码(字母大小写混合+数字)
        } else if (verifyType == 2) {
            sources = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjklmnpqrstuvwxyz";
        } else {
            sources = "0123456789";
        }

        // rand.nextInt(codesLen) returns 0 to codesLen - 1, so every index is a valid position in
        // sources.
        int codesLen = sources.length();
        Random rand = new Random();
        StringBuilder verifyCode = new StringBuilder(verifySize);
        for (int i = 0; i < verifySize; i++) {
            verifyCode.append(sources.charAt(rand.nextInt(codesLen)));
        }
        return verifyCode.toString();
    }

    /**
     * @Description：获取询价报价用户信息
     *
     */
    @RequestMapping(value = "getAuctionEnroll.json", name = "获取询价报价用户信息")
    @ResponseBody
    public EqAuctionEnrollReDomain getAuctionEnroll(Integer auctionEnrollId) {
        if (StringUtils.isBlank(auctionEnrollId)) {
            logger.error(CODE+".getAuctionEnroll", "param is null");
            return null;
        }
        EqAuctionEnrollReDomain eqAuctionEnrollReDomain = eqAuctionEnrollServiceRepository.getAuctionEnroll(auctionEnrollId);
        if (eqAuctionEnrollReDomain != null) {
            //添加表的子表
            HashMap<String, Object> map = new HashMap<>();
            //根据报价编码在报价附表关联表里查询出附表数据
            map.put("auctionEnrollCode", eqAuctionEnrollReDomain.getAuctionEnrollCode());
            map.put("tenantCode", eqAuctionEnrollReDomain.getTenantCode());
            SupQueryResult<EqAuctionEnrollfileDomain> fileList =
                    eqAuctionEnrollfileServiceRepository.queryAuctionEnrollfilePage(map);
            // The child lists are set only when a page has rows, so a quote without attachments
            // keeps whatever list it was loaded with.
            if (null != fileList && !fileList.getList().isEmpty()) {
                eqAuctionEnrollReDomain.setEqAuctionEnrollfileDomainList(fileList.getList());
            }
            //根据报价编码在报价物品关联表里查询出附表数据
            SupQueryResult<EqAuctionGoodsDomain> goodsList =
                    eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(map);
            if (null != goodsList && !goodsList.getList().isEmpty()) {
                eqAuctionEnrollReDomain.setEqAuctionGoodsDomainList(goodsList.getList());
            }
            //查询询价报价
            EqAuctionReDomain auctionByCode = eqAuctionServiceRepository.getAuctionByCode(eqAuctionEnrollReDomain.getTenantCode(), eqAuctionEnrollReDomain.getAuctionCode());
            if (null != auctionByCode){

                // The auction's invoice type, invoice tax rate and brand are placed into the
                // quote's supplier code, supplier name and price type fields; clients read those
                // three fields with these meanings.
                eqAuctionEnrollReDomain.setAuctionSupplierCode(auctionByCode.getInvoiceType());//发票类型
                eqAuctionEnrollReDomain.setAuctionSupplierName(auctionByCode.getInvoiceTaxRate());//发票税率
                eqAuctionEnrollReDomain.setAuctionPriceType(auctionByCode.getAuctionBrand());   //报价类型

            }
        }
        return eqAuctionEnrollReDomain;
    }

    /**
     * @Description：更新询价报价用户
     *
     */
    @RequestMapping(value = "updateAuctionEnroll.json", name = "更新询价报价用户")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnroll(HttpServletRequest request,EqAuctionEnrollDomain eqAuctionEnrollDomain) {
        if (null == eqAuctionEnrollDomain) {
            logger.error(CODE+".updateAuctionEnroll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        eqAuctionEnrollDomain.setTenantCode(getTenantCode(request));
        return eqAuctionEnrollServiceRepository.updateAuctionEnroll(eqAuctionEnrollDomain);
    }

    /**
     * @Description：删除询价报价用户
     *
     */
    @RequestMapping(value = "deleteAuctionEnroll.json", name = "删除询价报价用户")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionEnroll(Integer auctionEnrollId) {
        if (StringUtils.isBlank(auctionEnrollId)) {
            logger.error(CODE+".deleteAuctionEnroll", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return eqAuctionEnrollServiceRepository.deleteAuctionEnroll(auctionEnrollId);
    }

    /**
     * @Description：删除询价报价用户
     *
     */
    @RequestMapping(value = "deleteAuctionEnrollByCode.json", name = "删除询价报价用户")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionEnrollByCode(HttpServletRequest request,String auctionEnrollCode) {
        if (StringUtils.isBlank(auctionEnrollCode)) {
            logger.error(CODE+".deleteAuctionEnrollByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return eqAuctionEnrollServiceRepository.deleteAuctionEnrollByCode(getTenantCode(request),auctionEnrollCode);
    }

    /**
     * @Description：查询询价报价用户分页列表
     *
     */
    @RequestMapping(value = "queryAuctionEnrollPage.json", name = "查询询价报价用户分页列表")
    @ResponseBody
    public SupQueryResult<EqAuctionEnrollReDomain> queryAuctionEnrollPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        //查询登录人
        UserSession userSession = getUserSession(request);
        String userinfoCode = userSession.getUserPcode();
        if (null != param) {
            param.put("order", true);
            //模糊查询
            param.put("fuzzy", true);
            //设置当前登录人
            param.put("memberCcode", userinfoCode);

            // Turns the dataStateStr filter into a generic column pair; dataStateStr=2 becomes
            // colName1=DATA_STATE and colValue1=2, and the original key is removed.
            if (param.get("dataStateStr") != null) {
                param.put("colName1", "DATA_STATE");
                param.put("colValue1", param.get("dataStateStr"));
                param.remove("dataStateStr");
            }
        }
        logger.error(CODE+".queryAuctionEnrollPage.param", param);
        SupQueryResult<EqAuctionEnrollReDomain> eqAuctionEnrollReDomain = eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(param);
        //循环添加表的子表
        if (eqAuctionEnrollReDomain != null && !eqAuctionEnrollReDomain.getList().isEmpty()) {
            // Each row costs up to three more repository calls: its auction, its files and its
            // goods. Rows whose auction is missing are skipped, so they keep no auction state and
            // no child lists but still stay in the returned page.
            for (EqAuctionEnrollReDomain eq : eqAuctionEnrollReDomain.getList()) {
                HashMap<String, Object> map = new HashMap<>();
                //根据报价编码在报价附表关联表里查询出附表数据
                map.put("auctionEnrollCode", eq.getAuctionEnrollCode());
                map.put("tenantCode", eq.getTenantCode());
                // 根据询价编码查询询价单审核状态
                EqAuctionReDomain auction = eqAuctionServiceRepository.getAuctionByCode(eq.getTenantCode(), eq.getAuctionCode());
                if (auction == null) {
                    continue;
                }
                eq.setAuctionDataState(auction.getDataState());

                SupQueryResult<EqAuctionEnrollfileDomain> fileList =
                        eqAuctionEnrollfileServiceRepository.queryAuctionEnrollfilePage(map);
                if (null != fileList && !fileList.getList().isEmpty()) {
                    eq.setEqAuctionEnrollfileDomainList(fileList.getList());
                }
                SupQueryResult<EqAuctionGoodsDomain> goodsList =
                        eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(map);
                if (null != goodsList && !goodsList.getList().isEmpty()) {
                    eq.setEqAuctionGoodsDomainList(goodsList.getList());
                }
            }
        }

        return eqAuctionEnrollReDomain;
    }

    /**
     * @Description：更新询价报价用户状态
     *
     */
    @RequestMapping(value = "updateAuctionEnrollState.json", name = "更新询价报价用户状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnrollState(String auctionEnrollId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(auctionEnrollId)) {
            logger.error(CODE+".updateAuctionEnrollState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return eqAuctionEnrollServiceRepository.updateAuctionEnrollState(Integer.valueOf(auctionEnrollId), dataState, oldDataState,null);
    }

    /**
     * @Description：更新询价报价用户状态
     *
     */
    @RequestMapping(value = "updateAuctionEnrollStateAndMemo.json", name = "更新询价报价用户状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnrollStateAndMemo(String auctionEnrollId, Integer dataState, Integer oldDataState,String memo) {
        if (StringUtils.isBlank(auctionEnrollId)) {
            logger.error(CODE+".updateAuctionEnrollStateAndMemo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memo", memo);
        return eqAuctionEnrollServiceRepository.updateAuctionEnrollState(Integer.valueOf(auctionEnrollId), dataState, oldDataState,map);
    }

    /**
     * @Description：更新询价报价用户
     *
     */
    @RequestMapping(value = "updateAuctionEnrollData.json", name = "更新询价报价用户")
    @ResponseBody
    public HtmlJsonReBean updateAuctionEnrollData(HttpServletRequest request,EqAuctionEnrollDomain eqAuctionEnrollDomain) {
        if (null == eqAuctionEnrollDomain || null == eqAuctionEnrollDomain.getAuctionEnrollId() ) {
            logger.error(CODE+".updateAuctionEnrollData.param is null", JsonUtil.buildNormalBinder().toJson(eqAuctionEnrollDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //根据报价ID查询信息
        EqAuctionEnrollReDomain auctionEnroll = eqAuctionEnrollServiceRepository.getAuctionEnroll(eqAuctionEnrollDomain.getAuctionEnrollId());
        if (auctionEnroll == null) {
            logger.error(CODE+".updateAuctionEnrollData auctionEnroll is null", JsonUtil.buildNormalBinder().toJson(eqAuctionEnrollDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "找不到报价信息");
        }
        // A failed property copy is only printed; the update still runs with whatever the stored
        // record holds at that point. Unlike updateAuctionEnroll, no tenant is set here.
        try {
            BeanUtils.copyAllPropertysNotNull(auctionEnroll, eqAuctionEnrollDomain);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eqAuctionEnrollServiceRepository.updateAuctionEnroll(auctionEnroll);
    }

}
