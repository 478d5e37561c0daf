package com.altelio.laser.controller.atp.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionEnrollReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGoodsDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionMemReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionEnrollServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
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
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;
    @Autowired
    private AtpAuctionEnrollServiceRepository atpAuctionEnrollServiceRepository;


    //查询规则、公告信息-自己看自己
    @RequestMapping(value = "queryAuctionPageForAt.json", name = "查询规则、公告信息分页列表-自己看自己")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageForAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("fuzzy", true);
        }
        param.put("order", true);
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        param.put("memberCode",userSession.getUserPcode());
        SupQueryResult<AtAuctionReDomain> atAuctionReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionPage(param);
        return atAuctionReDomainSupQueryResult;
    }


    //更新规则、公告信息状态
    @RequestMapping(value = "updateAuctionState.json", name = "更新规则、公告信息状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionState(String auctionId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".updateAuctionState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return atpAuctionServiceRepository.updateatAuctionFileState(Integer.valueOf(auctionId), dataState, oldDataState, null);
    }

    //查询分组信息
    @RequestMapping(value = "queryAuctionMemPage.json", name = "查询分组信息")
    @ResponseBody
    public SupQueryResult<AtAuctionMemReDomain> queryAuctionMemPage(HttpServletRequest request, String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return atpAuctionServiceRepository.queryatAuctionMemPage(param);
    }


    //重新发布
    @RequestMapping(value = "updateAcutionRelease.json", name = "重新发布")
    @ResponseBody
    public HtmlJsonReBean updateAcutionRelease(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionId), 0, 2, null);
    }


    //只查询预告信息列表
    @RequestMapping(value = "queryAuctionPageNotice.json", name = "只查询预告信息列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageNotice(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionType", "00");
            param.put("dataState", "0");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return null;
        }
        if (StringUtils.isBlank((String) param.get("memberCode"))) {
            param.put("memberCode",userSession.getUserPcode());
        }
        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }


    @RequestMapping(value = "deleteAuctions.json", name = "删除公告信息")
    @ResponseBody
    public HtmlJsonReBean deleteAuctions(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String auctionIdStr : auctions) {
            atpAuctionServiceRepository.getatAuction(Integer.valueOf(auctionIdStr));
            atpAuctionServiceRepository.deleteatAuction(Integer.valueOf(auctionIdStr));
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "updateAuctionTermination.json", name = "撤销--公告")
    @ResponseBody
    public HtmlJsonReBean updateAuctionTermination(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "auctionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String auctionIdStr : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(auctionIdStr));
            if (atAuctionReDomain.getDataState() != 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "新增状态才能撤销");
            }
        }
        for (String auctionIdStr : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(auctionIdStr));
            atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionIdStr), 3, atAuctionReDomain.getDataState(), null);
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "updateAuctionTerminationForAt.json", name = "终止-公告")
    @ResponseBody
    public HtmlJsonReBean updateAuctionTerminationForAt(String auctionStr) {
        if (StringUtils.isBlank(auctionStr)) {
            logger.error(CODE + ".deleteAuction", "auctionId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<AtAuctionReDomain> atAuctionReDomains = new ArrayList<>();
        String[] auctions = auctionStr.split(",");
        for (String auctionIdStr : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(auctionIdStr));
            Date date = new Date();
            if (atAuctionReDomain.getAuctionSdate().getTime() > date.getTime()) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在公告开始的时候才能终止！");
            }
            atAuctionReDomains.add(atAuctionReDomain);
        }
        for (AtAuctionReDomain atAuctionReDomain : atAuctionReDomains) {
            atpAuctionServiceRepository.updateatAuctionState(atAuctionReDomain.getAuctionId(), 2, atAuctionReDomain.getDataState(), null);
        }
        return new HtmlJsonReBean();
    }


    @RequestMapping(value = "saveAuctionGinfo.json", name = "保存包裹信息")
    @ResponseBody
    public HtmlJsonReBean saveAuctionGinfo(HttpServletRequest request,String paramStr) {
        if (null == paramStr) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "paramStr is null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        AtAuctionGoodsDomain atAuctionGoodsDomain=null;
        List<AtAuctionGoodsDomain> atAuctionGoodsList =null;
        Map<String, Object> map = null;
        List<AtAuctionGinfoDomain>atAuctionGinfoDomains= (List) JsonUtil.buildNormalBinder().getJsonToList(paramStr,AtAuctionGinfoDomain.class);
        for (AtAuctionGinfoDomain atAuctionGinfoDomain:atAuctionGinfoDomains){
            atAuctionGinfoDomain.setMemberCode(userSession.getUserPcode());
            atAuctionGinfoDomain.setMemberName( userSession.getUserName());
            atAuctionGinfoDomain.setTenantCode(getTenantCode(request));
            String[] skuCode = atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
            atAuctionGoodsList = new ArrayList<>();
            for (String skuCodeItem:skuCode){
                atAuctionGoodsDomain = new AtAuctionGoodsDomain();
                try {
                    BeanUtils.copyAllPropertys(atAuctionGoodsDomain,atAuctionGinfoDomain);
                } catch (Exception e) {
                    logger.error(CODE + ".saveatAuctionGinfoBatch", e);
                }
                Map<String, Object> maps = new HashMap<>();
                maps.put("goodsCode", skuCodeItem);
                maps.put("tenantCode",atAuctionGinfoDomain.getTenantCode());
                maps.put("unwantedRelatedData","unwantedRelatedData");
                RsResourceGoodsReDomain resourceGoods = rsResourceGoodsServiceRepository.getResourceGoodsByCode(maps);
                if (null!=resourceGoods){
                    map = new HashMap<>();
                    map.put("goodsCode",resourceGoods.getGoodsCode());
                    map.put("tenantCode",atAuctionGinfoDomain.getTenantCode());
                    RsSkuDomain rsSkuDomain = rsSkuServiceRepository.getSkuDomainByCode(map);
                    if(null != rsSkuDomain){
                        try {
                            BeanUtils.copyAllPropertys(atAuctionGoodsDomain,rsSkuDomain);
                            atAuctionGoodsDomain.setWarehouseCode(resourceGoods.getWarehouseCode());
                            atAuctionGoodsDomain.setWarehouseName(resourceGoods.getWarehouseName());
                            atAuctionGoodsDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsSupplyweight());
                            atAuctionGoodsDomain.setGoodsSpec(rsSkuDomain.getSkuName());
                            atAuctionGoodsDomain.setGoodsProperty5(resourceGoods.getGoodsProperty5());
                            atAuctionGoodsDomain.setGoodsRemark(resourceGoods.getGoodsRemark());
                        } catch (Exception e) {
                            logger.error(CODE + ".saveatAuctionGinfoBatch", e);
                        }
                        atAuctionGoodsList.add(atAuctionGoodsDomain);
                    }
                }
            }
            calculation(atAuctionGinfoDomain,atAuctionGoodsList);
            atAuctionGinfoDomain.setGinfofalg(false);
            atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);
        }
        return atpAuctionServiceRepository.saveatAuctionGinfoBatch(atAuctionGinfoDomains);
    }
    @RequestMapping(value = "getAuctionGinfo.json", name = "获取包裹信息")
    @ResponseBody
    public AtAuctionGinfoReDomain getAuctionGinfo(HttpServletRequest request,String auctionGinfCode) {
        if (StringUtils.isBlank(auctionGinfCode)) {
            logger.error(CODE + ".getAuctionGinfo", "auctionId is null");
            return null;
        }
        return atpAuctionServiceRepository.getatAuctionGinfoByCode(getTenantCode(request), auctionGinfCode);
    }
    //查看竞价详情--公告页面
    @RequestMapping(value = "queryAuctionGinfo.json", name = "查看竞价详情--公告页面")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfo(HttpServletRequest request, String auctionCode) {
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".queryAuctionGinfo", "auctionId is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("auctionCode",auctionCode);
            param.put("tenantCode",getTenantCode(request));
            param.put("order", true);
            param.put("orderStr", "GOODS_SORT ASC");
        }
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = getAtAuctionGinfoReDomainSupQueryResult(param);
        return atAuctionGinfoReDomainSupQueryResult;
    }

    private SupQueryResult<AtAuctionGinfoReDomain> getAtAuctionGinfoReDomainSupQueryResult(Map<String, Object> param) {
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(param);
        logger.error("atAuctionGinfoReDomainSupQueryResult+++"+JsonUtil.buildNormalBinder().toJson(atAuctionGinfoReDomainSupQueryResult));
        Map<String, Object> map = new HashMap<>();
        map.put("auctionCode",param.get("auctionCode"));
        map.put("tenantCode",param.get("tenantCode"));
        map.put("auctionEnrollQstate", 1);
        map.put("auctionEnrollDstate", 1);
        Integer enrollSum = 0;
        SupQueryResult<AtAuctionEnrollReDomain> atAuctionEnrollReDomainSupQueryResult = atpAuctionEnrollServiceRepository.queryatAuctionEnrollPage(map);
        logger.error("atAuctionEnrollReDomainSupQueryResult+++"+JsonUtil.buildNormalBinder().toJson(atAuctionEnrollReDomainSupQueryResult));
        if (null!=atAuctionEnrollReDomainSupQueryResult&&null!=atAuctionEnrollReDomainSupQueryResult.getList()){
            enrollSum = atAuctionEnrollReDomainSupQueryResult.getList().size();
        }
        for (AtAuctionGinfoReDomain atAuctionGinfoReDomain:atAuctionGinfoReDomainSupQueryResult.getList()){
            atAuctionGinfoReDomain.setEnrollSum(enrollSum);
            //状态不为2时,用星号隐藏投标人名称
            if (atAuctionGinfoReDomain.getDataState() != 2) {
                StringBuffer auctionGinfoMemname = new StringBuffer();
                String auctionGinfoMemname1 = atAuctionGinfoReDomain.getAuctionGinfoMemname();
                int length = 0;
                if(StringUtils.isNotBlank(auctionGinfoMemname1)){
                    length = auctionGinfoMemname1.length();
                }
                for (int i = 0; i <=length; i++) {
                        auctionGinfoMemname.append("*");
                }
                atAuctionGinfoReDomain.setAuctionGinfoMemname(auctionGinfoMemname.toString());
            }
        }
        return atAuctionGinfoReDomainSupQueryResult;
    }
    //导出查看竞价详情--公告页面
    @RequestMapping(value = "queryAuctionGinfoExport.json", name = "导出查看竞价详情--公告页面")
    @ResponseBody
    public HtmlJsonReBean queryAuctionGinfoExport(HttpServletRequest request, String auctionCode, HttpServletResponse response) {
        return queryAuctionGinfoExport(request, response, auctionCode);
    }
}
