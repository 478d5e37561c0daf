package com.altelio.laser.controller.atp.controller;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionEnrollDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGinfoReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionGoodsDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionMemReDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionReDomain;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionEnrollServiceRepository;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.sc.domain.ScShopdeReDomain;
import com.altelio.laser.controller.facade.sc.repository.ScShopdeServiceRepository;
import com.altelio.laser.controller.facade.um.domain.UmGroupListReDomain;
import com.altelio.laser.controller.facade.um.repository.UmGroupServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.BeanUtils;
import com.talvibex.laser.service.tool.util.ListUtil;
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

@Controller
@RequestMapping(value = "/web/atp/auction", name = "规则、公告信息")
public class AtpAuctionCon extends SpringmvcController {

    private static String CODE = "atp.auction.con";

    @Autowired
    private ScShopdeServiceRepository scShopdeServiceRepository;

    @Autowired
    private AtpAuctionServiceRepository atpAuctionServiceRepository;

    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;

    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;

    @Autowired
    private AtpAuctionEnrollServiceRepository atpAuctionEnrollServiceRepository;

    @Autowired
    private UmGroupServiceRepository umGroupServiceRepository;

    /**
     * 删除单品
     * @param auctionId
     * @return
     */
    @RequestMapping(value = "deleteAuctionsItems.json", name = "删除单品")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionsItems(String auctionId) {
        if (StringUtils.isBlank(auctionId)) {
            logger.error(CODE + ".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionId.split(",");
        for (String auctionIdStr : auctions) {
            AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(auctionIdStr));
            if(atAuctionReDomain.getDataState() != 2){
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只能在终止状态才能删除");
            }
            atpAuctionServiceRepository.deleteatAuction(Integer.valueOf(auctionIdStr));
        }
        return new HtmlJsonReBean();
    }

    /**
     * 重新发布单品
     * @param auctionId
     * @return
     */
    @RequestMapping(value = "updateAcutionReleasesItems.json", name = "重新发布-单品")
    @ResponseBody
    public HtmlJsonReBean updateAcutionReleasesItems(String auctionId){
        if(StringUtils.isBlank(auctionId)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionId), 0, 2, null);
    }

    /**
     * 重新上架单品
     * @param auctionId
     * @return
     */
    @RequestMapping(value = "updateAcutionUp.json", name = "重新上架-单品")
    @ResponseBody
    public HtmlJsonReBean updateAcutionUp(String auctionId){
        if(StringUtils.isBlank(auctionId)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(Integer.valueOf(auctionId));
        return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionId), 1, atAuctionReDomain.getDataState(), null);
    }

    /**
     * 重新上架单品
     * @param auctionGinfoId
     * @return
     */
    @RequestMapping(value = "updateAcutionGinfoUp.json", name = "重新上架-单品")
    @ResponseBody
    public HtmlJsonReBean updateAcutionGinfoUp(String auctionGinfoId){
        if(StringUtils.isBlank(auctionGinfoId)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "auctionId is null");
        }
        AtAuctionGinfoReDomain atAuctionGinfoReDomain = atpAuctionServiceRepository.getatAuctionGinfo(Integer.valueOf(auctionGinfoId));
        return atpAuctionServiceRepository.updateatAuctionState(Integer.valueOf(auctionGinfoId), 1, atAuctionGinfoReDomain.getDataState(), null);
    }

    @RequestMapping(value = "queryAuctionGinfoItems.json", name = "查看竞价详情--单品页面")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoItems(HttpServletRequest request, String auctionCode){
        if (StringUtils.isBlank(auctionCode)) {
            logger.error(CODE + ".queryAuctionGinfoItems", "auctionId is null");
            return null;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("auctionCode",auctionCode);
        map.put("tenantCode",getTenantCode(request));
        SupQueryResult<AtAuctionGinfoReDomain> atAuctionGinfoReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(map);
        return atAuctionGinfoReDomainSupQueryResult;
    }

    /**
     * 只查询单品信息列表
     * @param request
     * @return
     */
    @RequestMapping(value = "queryAuctionPageItems.json", name = "只查询单品信息列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageItems(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("auctionType","02");
        param.put("auctionruleScope","1");

        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }

    @RequestMapping(value = "queryAuctionGinfoPageItems.json", name = "只查询单品信息列表")
    @ResponseBody
    public List<AtAuctionGinfoReDomain>  queryAuctionGinfoPageItems(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        getTenantCode(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("auctionType","02");
        param.put("auctionruleScope","1");
        List<AtAuctionGinfoReDomain> atAuctionGinfoReDomains = new ArrayList<>();
        Map<String,Object> map = new HashMap<>();
        List<AtAuctionReDomain> list = atpAuctionServiceRepository.queryatAuctionPage(param).getList();
        for(AtAuctionReDomain atAuctionReDomain : list){
            map.put("auctionCode",atAuctionReDomain.getAuctionCode());
            map.put("tenantCode",atAuctionReDomain.getTenantCode());
            List<AtAuctionGinfoReDomain> auctionGinfoReDomains = atpAuctionServiceRepository.queryatAuctionGinfoPage(map).getList();
            atAuctionGinfoReDomains.addAll(auctionGinfoReDomains);
        }
        return atAuctionGinfoReDomains;
    }

    @RequestMapping(value = "queryAuctionGinfoPageItemsNew.json", name = "查询单品信息列表(分页)")
    @ResponseBody
    public SupQueryResult<AtAuctionGinfoReDomain> queryAuctionGinfoPageItemsNew(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String tenantCode = getTenantCode(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionruleScope","1");
            param.put("tenantCode",tenantCode);
        }
        SupQueryResult<AtAuctionGinfoReDomain> auctionGinfoPageResult = atpAuctionServiceRepository.queryatAuctionGinfoPage(param);
        List<AtAuctionGinfoReDomain> auctionGinfoPageList = auctionGinfoPageResult.getList();
        if (auctionGinfoPageResult.getTotal() > 0){
            for (AtAuctionGinfoReDomain auctionGinfoReDomain : auctionGinfoPageList ) {
                AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuctionByCode(tenantCode,auctionGinfoReDomain.getAuctionCode());
                if (null != atAuctionReDomain){
                    auctionGinfoReDomain.setAuctionAudit(atAuctionReDomain.getAuctionAudit());
                    auctionGinfoReDomain.setAtAuctionReDomain(atAuctionReDomain);
                }
                HashMap<String, Object> parMap = new HashMap<>();
                parMap.put("goodsCode",auctionGinfoReDomain.getAtAuctionGoodsDomain().get(0).getGoodsCode());
                parMap.put("tenantCode",tenantCode);
                List<RsSkuReDomain> skuReDomains = rsSkuServiceRepository.querySkuPage(parMap).getList();
                if (ListUtil.isNotEmpty(skuReDomains)){
                    auctionGinfoReDomain.setSkuList(skuReDomains);
                }
            }
        }
        return auctionGinfoPageResult;
    }

    /**
     * 参与单品购买报名
     * @param request
     * @param auctionGinfoCode
     * @return
     */
    @RequestMapping(value = "saveAuctionEnrollItem.json", name = "参与单品购买报名")
    @ResponseBody
    public HtmlJsonReBean saveAuctionEnrollItem(HttpServletRequest request, String auctionGinfoCode){
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            return new HtmlJsonReBean("error", "session is null");
        }
        String memberBcode = userSession.getUserPcode();
        String tenantCode = userSession.getTenantCode();
        AtAuctionGinfoReDomain atAuctionGinfoReDomain = atpAuctionServiceRepository.getatAuctionGinfoByCode(tenantCode,auctionGinfoCode);
        AtAuctionEnrollDomain atAuctionEnrollDomain = new AtAuctionEnrollDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(atAuctionEnrollDomain, atAuctionGinfoReDomain);
        }catch (Exception e){}
        atAuctionEnrollDomain.setAuctionEnrollType("2");
        atAuctionEnrollDomain.setMemberBcode(memberBcode);
        atAuctionEnrollDomain.setMemberBname(userSession.getMerberCompname());
        return atpAuctionEnrollServiceRepository.saveatAuctionEnroll(atAuctionEnrollDomain);
    }

    /**
     * 更新单品
     *
     * @param atAuctionGinfoDomain
     * @return
     */
    @RequestMapping(value = "updateAuctionGinfoItems.json", name = "更新单品")
    @ResponseBody
    public HtmlJsonReBean updateAuctionGinfoItems(AtAuctionGinfoDomain atAuctionGinfoDomain) {
        if (null == atAuctionGinfoDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数有误");
        }
        atpAuctionServiceRepository.deleteatAuctionGinfo(atAuctionGinfoDomain.getAuctionGinfoId());
        AtAuctionGoodsDomain atAuctionGoodsDomain = null;
        List<AtAuctionGoodsDomain> atAuctionGoodsList = null;
        Map<String, Object> map = null;
        String[] goodsCode = atAuctionGinfoDomain.getAtAuctionGoodsJson().split(",");
        atAuctionGoodsList = new ArrayList<>();
        for (String goodsCodeItem : goodsCode) {
            atAuctionGoodsDomain = new AtAuctionGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(atAuctionGoodsDomain, atAuctionGinfoDomain);
            } catch (Exception e) {
                logger.error(CODE + ".saveAuction:2", e);
            }
            map = new HashMap<>();
            map.put("goodsCode", goodsCodeItem);
            map.put("tenantCode", atAuctionGinfoDomain.getTenantCode());
            map.put("unwantedRelatedData", "unwantedRelatedData");
            RsResourceGoodsReDomain resourceGoods = rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
            try {
                BeanUtils.copyAllPropertys(atAuctionGoodsDomain, resourceGoods);
            } catch (Exception e) {
                logger.error(CODE + ".saveAuction:3", e);
            }
            atAuctionGoodsList.add(atAuctionGoodsDomain);
        }
        calculation(atAuctionGinfoDomain,atAuctionGoodsList);
        atAuctionGinfoDomain.setAtAuctionGoodsDomain(atAuctionGoodsList);
        List<AtAuctionGinfoDomain> atAuctionGinfoDomainList = new ArrayList<>();
        atAuctionGinfoDomainList.add(atAuctionGinfoDomain);
        return atpAuctionServiceRepository.saveatAuctionGinfoBatch(atAuctionGinfoDomainList);
    }

    /**
     * 删除单品
     * @param auctionGinfoId
     * @return
     */
    @RequestMapping(value = "deleteAuctionGinfoItems.json", name = "删除单品")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionGinfoItems(String auctionGinfoId) {
        if (StringUtils.isBlank(auctionGinfoId)) {
            logger.error(CODE + ".deleteAuction", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String[] auctions = auctionGinfoId.split(",");
        for (String auctionGinfoIdStr : auctions) {
            atpAuctionServiceRepository.deleteatAuctionGinfo(Integer.valueOf(auctionGinfoIdStr));
        }
        return new HtmlJsonReBean();
    }

    /**
     * 查询公告信息的信息
     * @param request
     * @return
     */
    @RequestMapping(value = "queryAuctionPagePC.json", name = "查询公告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPagePC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionType","01");
            param.put("auctionAudit","1");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            return null;
        }
        String memberCode = userSession.getUserPcode();
        SupQueryResult<AtAuctionReDomain> atAuctionReDomainSupQueryResult = atpAuctionServiceRepository.queryatAuctionPage(param);
        Map<String,Object> maps = null;
        //定义memberMap 和 memStr
        Map<String, Object> memMap = new HashMap<>();
        List<String> memStr = new ArrayList<>();
        //返回值，新建对象
        List<AtAuctionReDomain> atAuctionReDomains = new ArrayList<>();
        for(AtAuctionReDomain atAuctionReDomain : atAuctionReDomainSupQueryResult.getList()){
            maps = new HashMap<>();
            maps.put("auctionCode",atAuctionReDomain.getAuctionCode());
            maps.put("tenantCode",getTenantCode(request));
            List<AtAuctionMemReDomain> list = atpAuctionServiceRepository.queryatAuctionMemPage(maps).getList();
            if(ListUtil.isEmpty(list)){
                return null;
            }
            Boolean falg = false;
            for(AtAuctionMemReDomain atAuctionMemReDomain : list){
                if(!"all".equals(atAuctionMemReDomain.getAuctionMemOpcode())) {
                    memStr.add(atAuctionMemReDomain.getAuctionMemOpcode());
                    falg = true;
                }
            }
            if(falg){
                //执行到这里表示是指定组，不是全部
                memMap.put("memStr",memStr);
                memMap.put("tenantCode",getTenantCode(request));
                memMap.put("group", "GROUP BY USERINFO_CODE");
                List<UmGroupListReDomain> list1 = umGroupServiceRepository.queryGroupListPage(memMap).getList();
                if(ListUtil.isEmpty(list1)){
                    return null;
                }
                for (UmGroupListReDomain umGroupListReDomain : list1){
                    if(!umGroupListReDomain.getUserinfoCode().equals(memberCode)){
                        atAuctionReDomainSupQueryResult.getList().remove(this);
                    }
                }
            }
        }
        atAuctionReDomainSupQueryResult.setList(atAuctionReDomains);
        return atAuctionReDomainSupQueryResult;
    }

    /**
     * 查询预公告信息的信息
     * @param request
     * @return
     */
    @RequestMapping(value = "queryAuctionPageNoticePc.json", name = "查询预告信息分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionReDomain> queryAuctionPageNoticePc(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("auctionType","00");
            param.put("auctionAudit","1");
        }
        return atpAuctionServiceRepository.queryatAuctionPage(param);
    }

    /**
     * 获取公告信息
     *
     * @param auctionId
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "getAuctionPC.json", name = "获取公告信息信息")
    @ResponseBody
    public AtAuctionReDomain getAuctionPC(Integer auctionId) throws Exception {
        if (null == auctionId || StringUtils.isBlank(auctionId.toString())) {
            logger.error(CODE + ".getAuctionPC", "auctionId is null");
            return null;
        }
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(auctionId);
        if (atAuctionReDomain == null) {
            return null;
        }
        return atAuctionReDomain;
    }

    @RequestMapping(value = "getAuctionNotice.json", name = "获取公告详细信息")
    @ResponseBody
    public AtAuctionReDomain getAuctionNotice(Integer auctionId) throws Exception {
        logger.error("auctionId",auctionId);
        if (null == auctionId || StringUtils.isBlank(auctionId.toString())) {
            logger.error(CODE + ".getAuctionNotice", "auctionId is null");
            return null;
        }
        AtAuctionReDomain atAuctionReDomain = atpAuctionServiceRepository.getatAuction(auctionId);
        if (null == atAuctionReDomain) {
            return null;
        }
        String memberCcode = atAuctionReDomain.getMemberCcode();
        Map<String,Object> map = new HashMap<>();
        map.put("memberCode",memberCcode);
        map.put("tenantCode",atAuctionReDomain.getTenantCode());
        SupQueryResult<ScShopdeReDomain> scShopdeReDomainSupQueryResult = scShopdeServiceRepository.queryShopdePage(map);
        if(ListUtil.isNotEmpty(scShopdeReDomainSupQueryResult.getList())){
            List<ScShopdeReDomain> list = scShopdeReDomainSupQueryResult.getList();
            ScShopdeReDomain scShopdeReDomain = list.get(0);
            atAuctionReDomain.setShopdepId(scShopdeReDomain.getShopdeId());
        }
        logger.error("atAuctionReDomain=============",atAuctionReDomain);
        if (atAuctionReDomain == null) {
            return null;
        }
        return atAuctionReDomain;
    }

}
