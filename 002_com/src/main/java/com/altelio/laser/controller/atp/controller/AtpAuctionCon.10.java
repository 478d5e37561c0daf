package com.altelio.laser.controller.atp.controller;

import Utils.ObjectUtils;

import com.altelio.laser.controller.common.enumc.MemQua;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionEnrollReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGoodsReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionMemReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionPriceReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.atp.domain.DdFalgSettingReDomain;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmMemoauthReDomain;
import com.altelio.laser.controller.facade.um.repository.UmMemoauthServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import constant.AuctionAreaEnum;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/atp/auction", name = "规则、公告信息")
public class AtpAuctionCon extends SpringmvcController {

    private static String CODE = "atp.auction.con";

    @Autowired
    private AtpAuctionServiceRepository atpAuctionServiceRepository;

    @Autowired
    private UmMemoauthServiceRepository umMemoauthServiceRepository;

    @RequestMapping(value = "queryAuctionPageComForPcAtp.json", name = "pc首页查询公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageComForPcAtp(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<AtAuctionReDomain> result = null;
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // 竞价类型
            param.put("auctionType", "10");
            // 竞价审核状态 已审核
            param.put("auctionAudit", "1");
            // 根据竞价状态优先排序，把竞价中的优先排在上面，其次按竞价结束时间倒序排列，最后按公告编号进行排序
            param.put("orderStr", "( CASE WHEN DATA_STATE = 1 THEN 1 ELSE 2 END ),\n" +
                    "	DATA_STATE ASC,\n" +
                    "	AUCTION_EDATE DESC,\n" +
                    "	AUCTION_ID DESC");
            // 查询指定状态格式的数据 0 待发布，1 竞价中  2 已结束
            param.put("dataStateStr", "0,1,2");
            // areaFlag narrows the listing to the member codes of one steel area. The two keys are
            // checked independently, so a later match overwrites memberCodeStr.
            if (null != param.get("areaFlag") && param.get("areaFlag").toString().equals(AuctionAreaEnum.VECHILE_STEEL_AREA.getKey())) {
                param.put("memberCodeStr", AuctionAreaEnum.VECHILE_STEEL_AREA.getMemberCodeArray());
            }
            if (null != param.get("areaFlag") && param.get("areaFlag").toString().equals(AuctionAreaEnum.BX_STEEL_AREA.getKey())) {
                param.put("memberCodeStr", AuctionAreaEnum.BX_STEEL_AREA.getMemberCodeArray());
            }
            result = atpAuctionServiceRepository.queryatAuctionPage(param);
            // Each listed auction costs one extra member query. A failure here is only logged, so
            // the page is still returned, though some rows may lack their member type.
            try {
                if (result != null && ListUtil.isNotEmpty(result.getList())) {
                    for (AtAuctionReDomain atAuctionReDomain : result.getList()) {
                        Map<String, Object> paramM = new HashMap<>();
                        paramM.put("tenantCode",atAuctionReDomain.getTenantCode());
                        paramM.put("auctionCode",atAuctionReDomain.getAuctionCode());
                        SupQueryResult<AtAuctionMemReDomain> memReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionMemPage(paramM);
                        if(memReDomainSupQueryResult != null && ListUtil.isNotEmpty(memReDomainSupQueryResult.getList())){
                            // Only the first member row's type is copied. Auctions with no member
                            // rows keep whatever value the service returned.
                            atAuctionReDomain.setAtAuctionMemStr(memReDomainSupQueryResult.getList().get(0).getAuctionMemType());
                        }
                    }
                }
            } catch (Exception e) {
                this.logger.error(CODE+".queryAuctionPageComForPcAt", e);
            }
        }
        return result;
    }

    // 查询竞价预告信息
    @RequestMapping(value = "queryAuctionPageTrailerForPcAtp.json", name = "pc首页查询预告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageTrailerForPcAtp(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            //预告类型 11
            param.put("auctionType", "11");
            //竞价审核状态 已审核
            param.put("auctionAudit", "1");
            // 查询指定状态格式的数据 0 待发布，1 竞价中  2 已结束
            param.put("dataStateStr", "0,1,2");
        }
        // When assemMapParam returns null, the query is sent with a null map and none of the fixed
        // filters.
        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }

    // 查询竞价预告信息
    @RequestMapping(value = "queryAuctionPageTrailerForPcAt.json", name = "pc首页查询预告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageTrailerForPcAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            //拍卖 00
            param.put("auctionType", "00");
            //竞价审核状态 已审核
            param.put("auctionAudit", "1");
            // 查询指定状态格式的数据 0 待发布，1 竞价中  2 已结束
            param.put("dataStateStr", "0,1,2");
        }
        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }

    @RequestMapping(value = "queryAuctionGinfoWin.json", name = "查询成交动态")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoWin(HttpServletRequest request) {
        Map<String, Object> params = assemMapParam(request);// 构建参数
        // Two separate maps are built from the same request on purpose: params carries the setting
        // lookup code and must not leak "flagSettingCode" into the deal query built from param.
        Map<String, Object> param = assemMapParam(request);// 构建参数
        // 根据配置的时间范围限定查询的起止日期
        params.put("flagSettingCode", "dateTime");
        // Only the first row of the "dateTime" setting is used; its two properties become the
        // start and end date filters. If no row exists, the query runs with no date range.
        // settingPage is dereferenced without a null check, so the repository must return a result
        // object.
        SupQueryResult<DdFalgSettingReDomain> settingPage = atpAuctionServiceRepository.queryFalgSettingPage(params);
        List<DdFalgSettingReDomain> ddFalgSettingReDomainList = settingPage.getList();
        if (ListUtil.isNotEmpty(ddFalgSettingReDomainList)) {
            DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainList.get(0);
            String flagSettingPro = ddFalgSettingReDomain.getFlagSettingPro();
            String flagSettingPro1 = ddFalgSettingReDomain.getFlagSettingPro1();
            param.put("startDate", flagSettingPro);
            param.put("endDate", flagSettingPro1);
        }

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            //拍卖：00 认购:01
            param.put("auctionType", "01");
        }
        param.put("dataState", 2);
        param.put("usage", "homepage");
        return atpAuctionServiceRepository.queryatAuctionGinfoPage(param);
    }

    @RequestMapping(value = "querySysDate.json", name = "获取服务器时间")
    @ResponseBody
    public HtmlJsonReBean querySysDate() {
        HtmlJsonReBean sysDate = atpAuctionServiceRepository.getSysDate();
        String dataObj = (String) sysDate.getDataObj();
        // A blank server time yields a null body rather than an error bean.
        if (StringUtils.isBlank(dataObj)) {
            this.logger.error(CODE + "querySysDate", "dataObj====" + dataObj);
            return null;
        }
        Date parse = new Date();
        try {
            // On a parse failure the exception is swallowed and the current local time is returned
            // instead of the server value. The result is epoch milliseconds.
            parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dataObj);
        } catch (Exception e) {
        }
        return new HtmlJsonReBean(parse.getTime());
    }


    // 查看公告--点击出价进入出价详情页面

    @RequestMapping(value = "queryAuctionBuyBid.json", name = "查看公告--出价详情页面")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionBuyBid(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
            param.put("order", true);
        }
        // 只查询状态为 1、2 的数据
        param.put("dataStateStr", "1,2");
        //竞价审核状态 已审核
        param.put("auctionAudit", "1");
        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }


    @RequestMapping(value = "queryAuctionGinfoSignByCode.json", name = "查询单品场次包裹信息")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoSignByCode(HttpServletRequest request, String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            this.logger.error(CODE + ".queryAuctionGinfoSignByCode", "auctionCode is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        // 根据用户编码和竞价编码 查询竞价商品包裹信息
        String memberCode = userSession.getUserPcode();
        this.logger.error(CODE + ".queryAuctionGinfoByCode只查询当前场次下的包裹信息", "userSession:" + JsonUtil.buildNormalBinder().toJson(userSession));
        this.logger.error(CODE + ".queryAuctionGinfoByCode只查询当前场次下的包裹信息", "memberCode:" + memberCode);
        // The results are limited to packages tied to the session's member code, and the last
        // argument is passed as "2". The list is iterated without a null check, so the repository
        // must return a result with a list.
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryAuctionGinfoByCodeNew(auctionCode, getTenantCode(request), memberCode,"2");
        // One map is reused for every package; both keys are overwritten on each pass, so no stale
        // code carries over.
        Map<String, Object> map = new HashMap<>();
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList()
        ) {
            map.put("auctionGinfoCode", atAuctionGinfoReDomain.getAuctionGinfoCode());
            map.put("tenantCode", atAuctionGinfoReDomain.getTenantCode());
            List<AtAuctionGoodsReDomain> list = atpAuctionServiceRepository.queryatAuctionGoodsPage(map).getList();
            atAuctionGinfoReDomain.setAtAuctionGoodsReDomainList(list);
            // 主动隐藏竞买人信息
            atAuctionGinfoReDomain.setAuctionGinfoMem(null);
            atAuctionGinfoReDomain.setAuctionGinfoMemname(null);
        }
        return atAuctionGinfoReDomainSupQueryResult;
    }

    public static void main(String[] args) {
        AtAuctionEnrollReDomain atAuctionEnrollReDomain = new AtAuctionEnrollReDomain();
        atAuctionEnrollReDomain.setDataState(0);
        atAuctionEnrollReDomain.setAuctionEnrollDstate(0);
        // Prints only when dataState is 0 and the enroll state is not -1; with the values set
        // above it always prints.
        if (atAuctionEnrollReDomain.getDataState().intValue() == 0 && atAuctionEnrollReDomain.getAuctionEnrollDstate().intValue() != -1) {
            System.out.println("=========");
        }
    }

    /**
     * 获取每个包裹中用户最后一次出价的金额
     */
    private Map<String, BigDecimal> getMypriceGroupByGinfoCode(Map<String, List<AtAuctionPriceReDomain>> ginfoCodeVsPriceListMap) {
        Map<String, BigDecimal> ginfoCodeVsMoney = new HashMap<>();
        // A null amount is stored when a package has an empty bid list, so callers must treat a
        // present key with a null value as "no bid".
        if (!ginfoCodeVsPriceListMap.isEmpty()) {
            for (Map.Entry<String, List<AtAuctionPriceReDomain>> entry : ginfoCodeVsPriceListMap.entrySet()) {
                // 包裹编码
                String ginfoCode = entry.getKey();
                // 出价记录
                List<AtAuctionPriceReDomain> auctionPriceReDomainList = entry.getValue();
                // 用户最后一次出价记录
                AtAuctionPriceReDomain auctionPriceReDomain = getMaxOneByBubbleSort(auctionPriceReDomainList);
                BigDecimal money = null;
                if (null != auctionPriceReDomain) {
                    money = auctionPriceReDomain.getAuctionPriceAmount();
                }
                ginfoCodeVsMoney.put(ginfoCode, money);
            }
        }
        return ginfoCodeVsMoney;
    }

    /**
     * 采用冒泡排序方法，获取最新的一条数据
     */
    private AtAuctionPriceReDomain getMaxOneByBubbleSort(List<AtAuctionPriceReDomain> auctionPriceReDomainsList) {
        AtAuctionPriceReDomain atAuctionPriceReDomain = null;
        if (CollectionUtils.isNotEmpty(auctionPriceReDomainsList)) {
            // 冒泡排序
            for (int i = 0; i < auctionPriceReDomainsList.size() - 1; i++) {
                for (int j = 1; j < auctionPriceReDomainsList.size() - i; j++) {
                    // Ascending by gmtCreate, so after the passes the newest bid sits at the last
                    // index. Ties keep their order, so with equal timestamps the later list entry
                    // wins. Every element needs a non-null gmtCreate, and the caller's list is
                    // reordered in place.
                    if (auctionPriceReDomainsList.get(j - 1).getGmtCreate().compareTo(auctionPriceReDomainsList.get(j).getGmtCreate()) > 0) {
                        AtAuctionPriceReDomain temp = auctionPriceReDomainsList.get(j - 1);
                        auctionPriceReDomainsList.set(j - 1, auctionPriceReDomainsList.get(j));
                        auctionPriceReDomainsList.set(j, temp);
                    }
                }
            }

            // With one element the outer loop never runs and index 0 is returned. For three bids
            // created at t3, t1, t2 the list becomes t1, t2, t3 and the t3 bid is returned.
            int maxOneIndex = auctionPriceReDomainsList.size() - 1;
            atAuctionPriceReDomain = auctionPriceReDomainsList.get(maxOneIndex);
        }
        return atAuctionPriceReDomain;
    }

    /**
     * @param list      需要转换的集合
     * @param seperator 分隔符
     * @return 转换后的字符串
     */
    private String listToString(List<String> list, String seperator) {
        StringBuilder stringBuffer = new StringBuilder();
        // An empty list yields an empty string; ["a","b"] with "," yields "a,b".
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                // 最后一个元素后面不添加分隔符
                stringBuffer.append(list.get(i));
            } else {
                stringBuffer.append(list.get(i));
                stringBuffer.append(seperator);
            }
        }
        return stringBuffer.toString();
    }

    private Map<String, Object> getMapParamFromOpdatascsType(HttpServletRequest request, String opdatascsType) {
        // Request parameters are copied, then opdatascsType, the shared request fields and the
        // tenant code are layered on top. Tenant code is written last, so a request value cannot
        // override it.
        Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
        if (null == resultMap) {
            resultMap = new HashMap();
        }
        resultMap.put("opdatascsType", opdatascsType);
        setMap(resultMap, request);
        resultMap.put("tenantCode", getTenantCode(request));
        return resultMap;
    }

    @RequestMapping(value = "queryAuctionGinfoOutPage.json", name = "查询竞价商品导出信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoOutPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
        }
        // As with queryAuctionBuyBid, these puts dereference param even when it is null.
        param.put("tenantCode", getTenantCode(request));
        param.put("order", true);
        param.put("orderStr", "AUCTION_CODE DESC");
        UserSession userSession = getUserSession(request);

        if (null == userSession) {
            return null;
        }
        //获取用户类型
        String userinfoQuality = userSession.getUserinfoQuality();
        //判断是否为平台用户；如果是，做特殊处理
        boolean checkMemqua = com.talvibex.laser.service.tool.util.StringUtils.isBlank(userinfoQuality) ? false : userinfoQuality.indexOf(MemQua.PLAT.getCode()) >= 0;
        if (!checkMemqua) {
            param.put("memberCode", userSession.getUserPcode());
        } else {
            //根据当前用户所属对象
            // 1、在um_memoauth查询用户code（memberCCoder）为当前x用户所属对象的y用户code
            // 2、根据拼接y的对象code,用at_auction_mem 中的member_code，在ginfo的里面查询要导出的
            SupQueryResult<UmMemoauthReDomain> umMemoauthReDomainSupQueryResult = null;
            List<String> memberCCoders = new ArrayList<>();
            //在竞拍导出信息，要根据当前用户的所属对象进行过滤
            logger.error("------竞价商品导出信息分页列表-------param内容：" + JsonUtil.buildNormalBinder().toJson(param));
            /*
             * 查看当前用户在所属为意向的竞买人列表里面是否为竞买人
             */
            HashMap<String, Object> um_param = new HashMap<>();
            // Only theMemberType "at_auction_mem" triggers the memoauth lookup. Any other value
            // leaves memberCodeStr unset, so a platform user then sees every member's rows.
            if (null != param.get("theMemberType") && StringUtils.isNoneBlank(param.get("theMemberType").toString())) {
                //如果所属对象为意向的竞买人,那么，查询所有
                String opdatascsType = param.get("theMemberType").toString();
                System.out.println("------------竞价商品导出信息分页列表：theMemberType:" + opdatascsType);
                if (opdatascsType.equals("at_auction_mem")) {
                    um_param.put("tenantCode", param.get("tenantCode").toString());
                    Map<String, Object> myParam = getMapParamFromOpdatascsType(request, opdatascsType);
                    um_param.put("order", true);
                    um_param.put("fuzzy", true);
                    um_param.put("dataState", 1);
                    um_param.put("colName0", "member_Code");
                    if (null != myParam.get("colValue0")) {
                        um_param.put("colValue0", myParam.get("colValue0").toString());
                    }
                    umMemoauthReDomainSupQueryResult = umMemoauthServiceRepository.queryMemoauthPage(um_param);
                }

            }
            logger.error("------竞价商品导出信息分页列表-------um_param：" + JsonUtil.buildNormalBinder().toJson(um_param));
            if (null != umMemoauthReDomainSupQueryResult) {
                List<UmMemoauthReDomain> umMemoauthReDomainList = umMemoauthReDomainSupQueryResult.getList();
                if (CollectionUtils.isNotEmpty(umMemoauthReDomainList)) {
                    logger.error("-----竞价商品导出信息分页列表--------umMemoauthReDomainList.size：" + umMemoauthReDomainList.size());
                    for (UmMemoauthReDomain umMemoauthReDomain : umMemoauthReDomainList) {
                        // Codes are wrapped in single quotes, so memberCodeStr is a ready SQL IN
                        // list, e.g. 'M1','M2'.
                        memberCCoders.add("'" + umMemoauthReDomain.getMemberCode() + "'");
                    }
                }
            }
            String memberCodeStr = ObjectUtils.listToString(memberCCoders, ",");
            if (StringUtils.isNoneBlank(memberCodeStr)) {
                param.put("memberCodeStr", memberCodeStr);
            }
            logger.error("------竞价商品导出信息分页列表-------memberCodeStr：" + memberCodeStr);
        }
        logger.error("竞价商品导出信息分页列表param内容++++++++++++" + JsonUtil.buildNormalBinder().toJson(param));
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(param);
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList = atAuctionGinfoReDomainSupQueryResult.getList();
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainList) {
            // Money is hidden for packages whose data state is 0 or -1, so amounts are shown only
            // in other states. A null dataState would throw here.
            if(atAuctionGinfoReDomain.getDataState().toString().equals("0") || atAuctionGinfoReDomain.getDataState().toString().equals("-1")){
                atAuctionGinfoReDomain.setAuctionGinfoMoney(null);
            }
        }
        return atAuctionGinfoReDomainSupQueryResult;
    }


    @RequestMapping(value = "auctionGinfoOutExportForAt.json", name = "导出竞价商品信息展示")
    @ResponseBody
    public HtmlJsonReBean auctionGinfoOutExportForAt(HttpServletRequest request, HttpServletResponse response) {
        logger.error("======竞价商品导出信息EXECEL信息======");
        return auctionGinfoExport(request, response);
    }
}
