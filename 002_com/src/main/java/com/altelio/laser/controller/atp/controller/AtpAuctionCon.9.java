package com.altelio.laser.controller.atp.controller;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionEnrollReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGoodsReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionMemReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionPriceReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctiondtReDomain;
import com.altelio.laser.controller.facade.atp.domain.AuctionGinfoBean;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionEnrollServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionPriceServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctiondtServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsReDomain;
import com.altelio.laser.controller.facade.oc.repository.OcContractServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupPageTools;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;

import constant.AuctionAreaEnum;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 
 * <pre>
 * 描述：竞拍网站接口
 * </pre>
 */
@Controller
@RequestMapping(value = "/web/atp/auction", name = "规则、公告信息")
public class AtpAuctionCon extends SpringmvcController {

    private static String CODE = "atp.auction.con";

    @Autowired
    private AtpAuctionServiceRepository atpAuctionServiceRepository;

    @Autowired
    private AtpAuctionPriceServiceRepository atpAuctionPriceServiceRepository;

    @Autowired
    private AtpAuctionEnrollServiceRepository atpAuctionEnrollServiceRepository;

    @Autowired
    private AtpAuctiondtServiceRepository atpAuctiondtServiceRepository;

    @Autowired
    private OcContractServiceRepository ocContractServiceRepository;

    @RequestMapping(value = "queryAuctionGinfoBean.json", name = "查询刷新信息")
    @ResponseBody
    public List<AuctionGinfoBean> queryAuctionGinfoBean(HttpServletRequest request, String auctionGinfoStr) {

        if (StringUtils.isBlank(auctionGinfoStr)) {
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            return null;
        }
        String memberCode = userSession.getUserPcode();

        String tenantCode = this.getTenantCode(request);
        String[] auctionGinfos = auctionGinfoStr.split(",");

        Map<String, Object> map = new HashMap<>();
        map.put("auctionginfoCodeStr", auctionGinfos);
        map.put("tenantCode", tenantCode);
        Map<String, Object> param = new HashMap<>();
        map.put("memberBcode", memberCode);
        map.put("tenantCode", tenantCode);

        List<AuctionGinfoBean> auctionGinfoBeans = atpAuctionServiceRepository.queryAuctionGinfoBean(map, param);
        if (ListUtil.isEmpty(auctionGinfoBeans)) {
            return null;
        }
        for (AuctionGinfoBean auctionGinfoBean : auctionGinfoBeans) {
            String auctionGinfoMem = auctionGinfoBean.getAuctionGinfoMem();

            if (StringUtils.isBlank(auctionGinfoMem)) {
                continue;
            }
            if (auctionGinfoMem.equals(memberCode)) {
                auctionGinfoBean.setFlag(true);
            } else {
                auctionGinfoBean.setFlag(false);
            }

            if (auctionGinfoBean.getAuctionruleType().equals("0")) {
                auctionGinfoBean.setAtauctionprice(null);
                auctionGinfoBean.setAuctionGinfoPrice(null);
                auctionGinfoBean.setAuctionGinfoMoney(null);
            }
            if (auctionGinfoBean.getDataState().equals("2")) {
                if (memberCode.equals(auctionGinfoBean.getAuctionGinfoMem())) {
                    auctionGinfoBean.setEndFlag(true);
                } else {
                    auctionGinfoBean.setEndFlag(false);
                }
            }
            auctionGinfoBean.setAuctionGinfoMem(null);
            auctionGinfoBean.setAuctionGinfoMemname(null);
            auctionGinfoBean.setDataState(null);
        }

        return auctionGinfoBeans;
    }

    @RequestMapping(value = "queryMyAuction.json", name = "查询我的竞拍")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryMyAuction(HttpServletRequest request) {

        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".queryMyAuction.json", "userSession is null");
            return null;
        }
        String memberBcode = userSession.getUserPcode();

        String tenantCode = this.getTenantCode(request);

        Map<String, Object> map = new HashMap<>();
        map.put("memberBcode", memberBcode);
        map.put("tenantCode", tenantCode);

        List<AtAuctionEnrollReDomain> list = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(map).getList();

        if (ListUtil.isEmpty(list)) {
            this.logger.error(CODE + ".queryMyAuction.json", map);
            return null;
        }
        List<String> auctionStrs = new ArrayList<>();
        for (AtAuctionEnrollReDomain atAuctionEnrollReDomain : list) {
            auctionStrs.add(atAuctionEnrollReDomain.getAuctionCode());
        }

        Map<String, Object> auctionMap = new HashMap<>();

        auctionMap.put("auctionCodeStr", auctionStrs);
        auctionMap.put("tenantCode", tenantCode);
        auctionMap.put("order", true);

        return atpAuctionServiceRepository.queryatAuctionPage(auctionMap);
    }

    @RequestMapping(value = "getMyAuctionInfo.json", name = "我的竞拍详情")
    @ResponseBody
    public AtAuctionReDomain getMyAuctionInfo(HttpServletRequest request, String auctionCode, Integer auctionEnrollDtType) {

        if (StringUtils.isBlank(auctionCode)) {
            this.logger.error(CODE + ".getMyAuctionInfo.json", "auctionCode is null");
            return null;
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".getMyAuctionInfo.json", "userSession is null");
            return null;
        }
        String memberBcode = userSession.getUserPcode();
        String tenantCode = this.getTenantCode(request);
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCodeNew(tenantCode, auctionCode);
        this.logger.error(CODE + ".getMyAuctionInfo.json",
            "atAuctionReDomain=" + JsonUtil.buildNonNullBinder().toJson(atAuctionReDomain));
        if (atAuctionReDomain == null) {
            return null;
        }

        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("auctionCode", auctionCode);
        mapStr.put("memberBcode", memberBcode);
        mapStr.put("fuzzy", true);
        mapStr.put("dataStateNot", "2");
        this.logger.error(CODE + ".getMyAuctionInfo.json", "mapStr=" + JsonUtil.buildNonNullBinder().toJson(mapStr));
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollResult =
            atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(mapStr);
        boolean flag = false;
        this.logger.error(CODE + ".getMyAuctionInfo.json",
            "atAuctionEnrollResult=" + JsonUtil.buildNonNullBinder().toJson(atAuctionEnrollResult.getList()));
        if (ListUtil.isNotEmpty(atAuctionEnrollResult.getList())) {
            AtAuctionEnrollReDomain atAuctionEnrollReDomain = atAuctionEnrollResult.getList().get(0);
            atAuctionReDomain.setAtauctionDate(atAuctionEnrollReDomain.getAtauctionDate());
            if (atAuctionEnrollReDomain.getDataState() == 0 && atAuctionEnrollReDomain.getAuctionEnrollDstate() != -1) {
                flag = true;
            }
        }

        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("auctionCode", auctionCode);
            param.put("memberBcode", memberBcode);
            param.put("tenantCode", tenantCode);

        }
        this.logger.error(CODE + ".getMyAuctionInfo.json",
            "atAuctionEnrollResult1=" + JsonUtil.buildNonNullBinder().toJson(param));
        SupQueryResult<AtAuctionGinfoReDomain> auctionGinfoPageResult =
            atpAuctionServiceRepository.queryAuctionGinfoByCodePageNew(param);
        this.logger.error(CODE + ".getMyAuctionInfo.json",
            "atAuctionEnrollResult2=" + JsonUtil.buildNonNullBinder().toJson(param));
        if (null == auctionGinfoPageResult) {
            return null;
        }
        SupPageTools pageTools = auctionGinfoPageResult.getPageTools();

        atAuctionReDomain.setTotal(pageTools.getRecordCount());

        List<AtAuctionGinfoReDomain> list = auctionGinfoPageResult.getList();
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomains = new ArrayList<>();
        Map<String, Object> map = null;
        this.logger.error(CODE + ".getMyAuctionInfo.json", "list1=" + JsonUtil.buildNonNullBinder().toJson(list));
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : list) {
            String auctionGinfoCode = atAuctionGinfoReDomain.getAuctionGinfoCode();

            map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            map.put("memberBcode", memberBcode);
            if (auctionEnrollDtType == 1) {
                map.put("auctionDtRemark", auctionGinfoCode);
            }
            map.put("order", true);
            map.put("orderStr", "GMT_CREATE DESC");

            if (atAuctionReDomain.getAuctionType().equals("09")) {
                map.put("auctionType", "09");
            } else {
                map.put("auctionCode", atAuctionGinfoReDomain.getAuctionCode());
            }
            List<AtAuctiondtReDomain> atAuctiondtReDomains =
                atpAuctiondtServiceRepository.queryAuctiondtPage(map).getList();
            this.logger.error(CODE + ".getMyAuctionInfo.json",
                "atAuctiondtReDomains1===" + JsonUtil.buildNonNullBinder().toJson(atAuctiondtReDomains));
            this.logger.error(CODE + ".getMyAuctionInfo.json", "map===" + JsonUtil.buildNonNullBinder().toJson(map));
            if (ListUtil.isEmpty(atAuctiondtReDomains)) {

                atAuctionGinfoReDomain.setDtDateState(-1);
                atAuctionGinfoReDomain.setAuctionGinfoPrice(null);
                atAuctionGinfoReDomain.setAuctionGinfoMoney(null);
            } else {

                if (atAuctiondtReDomains.get(0).getDataState() == 0) {
                    atAuctionGinfoReDomain.setDtDateState(0);
                    atAuctionGinfoReDomain.setAuctionGinfoPrice(null);
                    atAuctionGinfoReDomain.setAuctionGinfoMoney(null);
                } else if (atAuctiondtReDomains.get(0).getDataState() == 2) {
                    atAuctionGinfoReDomain.setDtDateState(2);
                } else {
                    atAuctionGinfoReDomain.setDtDateState(1);
                }
            }

            if (atAuctionGinfoReDomain.getDataState() == 2) {
                if (atAuctionGinfoReDomain.getAuctionGinfoMem().equals(memberBcode)) {
                    atAuctionGinfoReDomain.setWinFlag(true);
                } else {
                    atAuctionGinfoReDomain.setWinFlag(false);
                }
            }
            if (atAuctionGinfoReDomain.getAuctionruleType().equals("0")
                && atAuctionGinfoReDomain.getDataState() == 1) {

                atAuctionGinfoReDomain.setAuctionGinfoPrice(null);
                atAuctionGinfoReDomain.setAuctionGinfoMoney(null);
            }
            if (flag) {
                atAuctionGinfoReDomain.setDataState(null);
            }
            if (ListUtil.isNotEmpty(atAuctiondtReDomains)) {
                atAuctionGinfoReDomains.add(atAuctionGinfoReDomain);
            }

            Map<String, Object> maps = new HashMap<>();
            maps.put("auctionGinfoCode", atAuctionGinfoReDomain.getAuctionGinfoCode());
            maps.put("tenantCode", tenantCode);
            maps.put("memberBcode", memberBcode);
            maps.put("order", true);
            SupQueryResult<AtAuctionPriceReDomain> atAuctionPriceReDomainSupQueryResult =
                atpAuctionPriceServiceRepository.queryatAuctionPricePage(maps);
            List<AtAuctionPriceReDomain> atAuctionPriceReDomains = atAuctionPriceReDomainSupQueryResult.getList();
            if (ListUtil.isEmpty(atAuctionPriceReDomains)) {
                atAuctionGinfoReDomain.setMyPrice(null);
                continue;
            }
            AtAuctionPriceReDomain atAuctionPriceReDomain = atAuctionPriceReDomains.get(0);
            atAuctionGinfoReDomain
                .setMyPrice(atAuctionPriceReDomain.getAuctionPriceAmount().add(atAuctionGinfoReDomain.getPricesetNprice()));

        }
        atAuctionReDomain.setAuctionGinfoReDomainList(atAuctionGinfoReDomains);

        return atAuctionReDomain;
    }

    /**
     * 
     * <pre>
     * 描述：pc 首页查询单品信息列表
     * </pre>
     */
    @RequestMapping(value = "queryAuctionGinfoPageItemsForPcAt.json", name = "pc首页查询单品信息列表")
    @ResponseBody
    public List<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsForPcAt(HttpServletRequest request) {

        return this.queryAuctionGinfoPageItemsCom(request);

    }

    /**
     *
     * <pre>
     * 描述：pc 首页查询单品信息分页列表
     * </pre>
     */
    @RequestMapping(value = "queryAuctionGinfoPageItemsForAtPc.json", name = "pc首页查询单品信息列表")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsForAtPc(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("auctionType", "02");//竞拍类型
        param.put("auctionruleScope", "1");//竞拍价格范围

        SupQueryResult<AtAuctionGinfoReDomain> tcPactPageObject = atpAuctionServiceRepository.queryatAuctionGinfoPage(param);
        return tcPactPageObject;
    }



    /**
     * 
     * <pre>
     * 描述：竞拍信息列表详情
     * </pre>
     */
    @RequestMapping(value = "queryAuctionGinfoDetails.json", name = "竞价信息列表详情")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoDetails(HttpServletRequest request) {

        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = null;
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomainList = new ArrayList<>();
        SupQueryResult<AtAuctionGoodsReDomain> atAuctionGoodsReDomainSupQueryResult =
            atpAuctionServiceRepository.queryatAuctionGoodsPage(param);
        if (ListUtil.isNotEmpty(atAuctionGoodsReDomainSupQueryResult.getList())) {
            Map<String, Object> paramStr = new HashMap<>();
            for (AtAuctionGoodsReDomain atAuctionGoodsReDomain : atAuctionGoodsReDomainSupQueryResult.getList()) {
                // 合同关联商品编码
                String goodsNo = atAuctionGoodsReDomain.getGoodsNo();

                paramStr.put("tenantCode", this.getTenantCode(request));
                paramStr.put("auctionGinfoCode", atAuctionGoodsReDomain.getAuctionGinfoCode());
                atAuctionGinfoReDomainSupQueryResult =
                    atpAuctionServiceRepository.queryatAuctionGinfoPage(paramStr);
                if (ListUtil.isNotEmpty(atAuctionGinfoReDomainSupQueryResult.getList())) {
                    Map<String, Object> paramStr1 = new HashMap<>();
                    // 按商品编码查询单品关联的合同商品
                    for (AtAuctionGinfoReDomain atAuctionGinfoReDomain : atAuctionGinfoReDomainSupQueryResult.getList()) {
                        paramStr1.put("tenantCode", this.getTenantCode(request));
                        paramStr1.put("goodsNo", goodsNo);
                        SupQueryResult<OcContractGoodsReDomain> ocContractGoodsReDomainSupQueryResult =
                            ocContractServiceRepository.queryContractGoodsPage(paramStr1);
                        if (ListUtil.isNotEmpty(ocContractGoodsReDomainSupQueryResult.getList())) {
                            atAuctionGinfoReDomain
                                .setOcContractGoodsReDomainList(ocContractGoodsReDomainSupQueryResult.getList());
                        }
                        atAuctionGinfoReDomainList.add(atAuctionGinfoReDomain);
                    }
                }
            }
            if (ListUtil.isNotEmpty(atAuctionGinfoReDomainList)) {
                atAuctionGinfoReDomainSupQueryResult.setRows(atAuctionGinfoReDomainList);
                atAuctionGinfoReDomainSupQueryResult.setList(atAuctionGinfoReDomainList);
            }
        }
        return atAuctionGinfoReDomainSupQueryResult;
    }

    @RequestMapping(value = "getAuctionGinfoPageItemsForPcAt.json", name = "单品信息详情")
    @ResponseBody
    public AtAuctionGinfoReDomain getAuctionGinfoPageItemsForPcAt(HttpServletRequest request, String atauctionGinfoId) {
        if (StringUtils.isBlank(atauctionGinfoId)) {
            this.logger.error(CODE + "getAuctionGinfoPageItemsForPcAt", "atauctionId is null");
            return null;
        }
        return atpAuctionServiceRepository.getatAuctionGinfo(Integer.valueOf(atauctionGinfoId));
    }

    /**
     * 
     * <pre>
     * 描述：pc 首页公告信息分页列表
     * </pre>
     */
    @RequestMapping(value = "queryAuctionPageComForPcAt.json", name = "pc首页查询公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageComForPcAt(HttpServletRequest request) {

        Map<String, Object> param = this.assemMapParam(request);

        SupQueryResult<AtAuctionReDomain> queryResult = null;
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionType", "01"); // 公告信息
            param.put("auctionAudit", "1"); // 审核通过
            param.put("orderStr", "( CASE WHEN DATA_STATE = 1 THEN 1 ELSE 2 END ),\n" + "\tDATA_STATE ASC,\n"
                + "\tAUCTION_EDATE DESC,\n" + "\tAUCTION_ID DESC");
            param.put("dataStateStr", "0,1,2");

            if (null != param.get("areaFlag")
                && param.get("areaFlag").toString().equals(AuctionAreaEnum.VECHILE_STEEL_AREA.getKey())) {
                param.put("memberCodeStr", AuctionAreaEnum.VECHILE_STEEL_AREA.getMemberCodeArray());
            }
            if (null != param.get("areaFlag")
                && param.get("areaFlag").toString().equals(AuctionAreaEnum.BX_STEEL_AREA.getKey())) {
                param.put("memberCodeStr", AuctionAreaEnum.BX_STEEL_AREA.getMemberCodeArray());
            }
            queryResult = atpAuctionServiceRepository.queryatAuctionPage(param);
            try {
                if (queryResult != null && ListUtil.isNotEmpty(queryResult.getList())) {
                    for (AtAuctionReDomain atAuctionReDomain : queryResult.getList()) {
                        Map<String, Object> paramM = new HashMap<>();
                        paramM.put("tenantCode", atAuctionReDomain.getTenantCode());
                        paramM.put("auctionCode", atAuctionReDomain.getAuctionCode());
                        SupQueryResult<AtAuctionMemReDomain> memReDomainSupQueryResult =
                            atpAuctionServiceRepository.queryatAuctionMemPage(paramM);
                        if (memReDomainSupQueryResult != null && ListUtil.isNotEmpty(memReDomainSupQueryResult.getList())) {
                            atAuctionReDomain
                                .setAtAuctionMemStr(memReDomainSupQueryResult.getList().get(0).getAuctionMemType());
                        }
                    }
                }
            } catch (Exception e) {
                logger.error(CODE + ".queryAuctionPageComForPcAt", e);
            }
        }
        return queryResult;
    }







}
