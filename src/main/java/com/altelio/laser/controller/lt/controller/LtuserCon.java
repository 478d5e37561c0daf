/*
 * Serves the lottery endpoints under /web/lt/ltuser (用户抽奖). The main path is saveLtuser: it
 * resolves a turntable setting by code, then saveOrder checks the session, the user's eligibility
 * and remaining draws, and turns one draw into a single-item order through OcServiceRepository. If
 * the user's points cover the draw price, that order settles in points. getLtuserInfo joins a
 * turntable setting with the current user's lottery record to report how many draws remain. The
 * remaining handlers validate an id or object and delegate to LtLtuserServiceRepository.
 */
package com.altelio.laser.controller.lt.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.lt.domain.LtLtinfoReDomain;
import com.altelio.laser.controller.facade.lt.domain.LtLtuserDomain;
import com.altelio.laser.controller.facade.lt.domain.LtLtuserReDomain;
import com.altelio.laser.controller.facade.lt.repository.LtLtinfoServiceRepository;
import com.altelio.laser.controller.facade.lt.repository.LtLtuserServiceRepository;
import com.altelio.laser.controller.facade.oc.domain.OcContractGoodsDomain;
import com.altelio.laser.controller.facade.oc.domain.OcContractSettlDomain;
import com.altelio.laser.controller.facade.oc.domain.OrderDomain;
import com.altelio.laser.controller.facade.oc.domain.PackageDomain;
import com.altelio.laser.controller.facade.oc.domain.TypeBean;
import com.altelio.laser.controller.facade.oc.repository.OcServiceRepository;
import com.altelio.laser.controller.facade.upm.domain.UpmUpointsReDomain;
import com.altelio.laser.controller.facade.upm.repository.UpmUpointsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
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
 * 用户抽奖Controller
 */
@Controller
@RequestMapping(value = "/web/lt/ltuser", name = "用户抽奖")
public class LtuserCon extends SpringmvcController {
    /**
     * Prefix for log keys, for example "lt.ltuser.con.saveLtuser".
     */
    private static String CODE = "lt.ltuser.con";

    /**
     * Handles lottery-user records: eligibility and draw-count checks, CRUD and paged queries.
     */
    @Autowired
    private LtLtuserServiceRepository ltLtuserServiceRepository;
    
    /**
     * Looks up turntable settings by tenant and code, or through paged queries.
     */
    @Autowired
    private LtLtinfoServiceRepository ltLtinfoServiceRepository;
    
    /**
     * Supplies the user's points balance, which decides whether the draw order is settled in
     * points.
     */
    @Autowired
    private UpmUpointsServiceRepository upmUpointsServiceRepository;
    
    /**
     * Reads the order type settings and creates the draw order.
     */
    @Autowired
    private OcServiceRepository ocServiceRepository;
    
    @Override
    protected String getContext() {
        return "ltuser";
    }

    /**
     * 增加用户抽奖
     * 
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveLtuser.json", name = "增加用户抽奖")
    @ResponseBody
    public HtmlJsonReBean saveLtuser(HttpServletRequest request, String ltinfoCode) {
        if (StringUtils.isBlank(ltinfoCode)) {
            logger.error(CODE + ".saveLtuser", "ltinfoCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The setting is looked up in the request's tenant, so a code from another tenant resolves
        // to null and is rejected below.
        LtLtinfoReDomain ltLtinfoReDomain=ltLtinfoServiceRepository.getLtinfoByCode(getTenantCode(request), ltinfoCode);
        if(null==ltLtinfoReDomain){
            logger.error(CODE + ".saveLtuser", "ltLtinfoReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveOrder(request,ltLtinfoReDomain);
    }

    /**
     * The checks run in a fixed order: session, then user scope, then remaining draw count, and an
     * order is built only when all three pass. The first failure returns an error bean whose
     * message names the reason.
     */
    private HtmlJsonReBean saveOrder(HttpServletRequest request,LtLtinfoReDomain ltLtinfoReDomain) {
        if(null==ltLtinfoReDomain){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if(null==userSession){
           //登录用户信息错误
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if(!ltLtuserServiceRepository.checkUserAuthority(ltLtinfoReDomain, userSession.getUserPcode()) ){
           //不在指定用户范围
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不在指定用户范围");
        }
        if(!ltLtuserServiceRepository.checkUserCount(ltLtinfoReDomain, userSession.getUserPcode())){
            //抽奖次数已经用完
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "抽奖次数已经用完");
        }
        OrderDomain orderDomain =new OrderDomain();
        // Order type "09" is used three times: to read the order settings, as the order's contract
        // type, and as the type passed to createOcOrder.
        String shoppingType="09";
        Map<String,Object> map =new HashMap<String, Object>();
        TypeBean typeBean=ocServiceRepository.getOcSetting(shoppingType, ltLtinfoReDomain.getTenantCode());
        // With no settings for type "09", the order is built without balance or pay mode, and the
        // returned map omits those two keys.
        if(null!=typeBean){
            orderDomain.setContractBlance(typeBean.getBlance());
            orderDomain.setContractPmode(typeBean.getPmode());
            map.put("contractBlance",typeBean.getBlance());
            map.put("contractPmode",typeBean.getPmode());
        }
        orderDomain.setContractRemark(ltLtinfoReDomain.getLtinfoName());
        orderDomain.setContractType(shoppingType);	
        orderDomain.setContractTypepro("01");					
        orderDomain.setGoodsReceiptPhone("");
        orderDomain.setContractNbbillcode(ltLtinfoReDomain.getLtinfoCode());	
        // The order always holds one package with one goods line, priced at ltinfoMoney with
        // quantity 1; code and name fields all reuse the turntable code and name.
        List<PackageDomain>packageList=new ArrayList<PackageDomain>();
        orderDomain.setPackageList(packageList);
        PackageDomain packageDomain =new PackageDomain();
        packageList.add(packageDomain);
        List<OcContractGoodsDomain>ocContractGoodsList=new ArrayList<OcContractGoodsDomain>();
        packageDomain.setContractGoodsList(ocContractGoodsList);
        OcContractGoodsDomain ocContractGoodsDomain= new OcContractGoodsDomain();
        ocContractGoodsList.add(ocContractGoodsDomain);
        ocContractGoodsDomain.setAppmanageIcode(getProappCode(request));//应用编码
        ocContractGoodsDomain.setContractGoodsInmoney(ltLtinfoReDomain.getLtinfoMoney());	//商品结算价格
        ocContractGoodsDomain.setContractGoodsMoney(ltLtinfoReDomain.getLtinfoMoney());//商品下单金额
        ocContractGoodsDomain.setContractGoodsPrice(ltLtinfoReDomain.getLtinfoMoney());		//商品价格
        ocContractGoodsDomain.setPricesetNprice(ltLtinfoReDomain.getLtinfoMoney());//原来价格
        ocContractGoodsDomain.setGoodsCamount(new BigDecimal("1"));//商品库存
        ocContractGoodsDomain.setGoodsNum(new BigDecimal("1"));
        ocContractGoodsDomain.setGoodsName(ltLtinfoReDomain.getLtinfoName());//商品名称
        ocContractGoodsDomain.setGoodsNo(ltLtinfoReDomain.getLtinfoCode());//商品编号
        ocContractGoodsDomain.setGoodsCode(ltLtinfoReDomain.getLtinfoCode());//商品编码
        ocContractGoodsDomain.setSkuNo(ltLtinfoReDomain.getLtinfoCode());//skuNo
        ocContractGoodsDomain.setSkuName(ltLtinfoReDomain.getLtinfoName());//sku名称
        // The buyer (memberBcode) is the logged-in user; the seller fields come from the member
        // stored on the turntable setting.
        ocContractGoodsDomain.setMemberBcode(userSession.getUserPcode());
        ocContractGoodsDomain.setMemberBname(userSession.getMerberCompname());
        ocContractGoodsDomain.setMemberCode(ltLtinfoReDomain.getMemberCode());
        ocContractGoodsDomain.setMemberName(ltLtinfoReDomain.getMemberName());
        ocContractGoodsDomain.setContractGoodsGtype("9");
        ocContractGoodsDomain.setTenantCode(userSession.getTenantCode());
        String nowChannel = getNowChannel(request);
        ocContractGoodsDomain.setChannelCode(nowChannel);
        // Reads the user's points balance in the current channel and tenant. The "0" passed last
        // is forwarded unchanged.
        UpmUpointsReDomain upointsReDomain = upmUpointsServiceRepository.getUpointsUserCode(userSession.getUserPcode(),nowChannel , userSession.getTenantCode(), "0");
        BigDecimal upointsNum = upointsReDomain.getUpointsNum();
        // Worked example: with 50 points and a price of 30, compare is 1, so one "INT" settlement
        // line of 30 is attached. With 20 points the order carries no settlement list.
        int compare = upointsNum.compareTo(ltLtinfoReDomain.getLtinfoMoney());
        // 积分足够时以积分结算
        if(compare>=0){
            OcContractSettlDomain ocContractSettlDomain =new OcContractSettlDomain();
            ocContractSettlDomain.setContractSettlBlance("INT");
            ocContractSettlDomain.setContractSettlPmoney(ltLtinfoReDomain.getLtinfoMoney());
            List<OcContractSettlDomain> list= new ArrayList<OcContractSettlDomain>();
            list.add(ocContractSettlDomain);
            orderDomain.setOcContractSettlList(list);
        }
        List<OrderDomain>orderDomainList= new ArrayList<OrderDomain>();
        orderDomainList.add(orderDomain);
        
        // The response map collects contractBlance and contractPmode (when settings exist),
        // contractType, and after success dataBmoney and contractBillcode.
        map.put("contractType", shoppingType);
        logger.error(CODE + ".saveOrder.orderDomainList", JsonUtil.buildNonDefaultBinder().toJson(orderDomainList));
        // createOcOrder receives the session, app code and OAuth environment code for the current
        // request, plus null as its last argument.
        HtmlJsonReBean htmlJsonReBean=ocServiceRepository.createOcOrder(orderDomainList, shoppingType, userSession,getProappCode(request), getOauthEnvCode(request),null);
        // On success the bean's dataObj, read here as the bill code, is moved into the map, which
        // then becomes the new dataObj. On failure, or when the result is null, the repository's
        // result is returned unchanged.
        if(null!=htmlJsonReBean&&htmlJsonReBean.isSuccess()){
            map.put("dataBmoney", ltLtinfoReDomain.getLtinfoMoney());
            map.put("contractBillcode", htmlJsonReBean.getDataObj());
            htmlJsonReBean.setDataObj(map);
            return htmlJsonReBean;
        }
        return htmlJsonReBean;
    }
    
    public boolean checkUserAuthority(LtLtinfoReDomain ltLtinfoReDomain,String userInfoCode) {//0为全部用户  1为限定用户
        if(1==ltLtinfoReDomain.getLtinfoUser()){
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("fuzzy", false);
            params.put("ltinfoCode", ltLtinfoReDomain.getLtinfoCode());
            params.put("ltinfoUserOp", userInfoCode);
            params.put("tenantCode", ltLtinfoReDomain.getTenantCode());
        }
        return true;
    }
    /**
     * 通过id获取用户抽奖信息
     * 
     * @return LtLtuserReDomain
     */
    @RequestMapping(value = "getLtuser.json", name = "获取用户抽奖信息")
    @ResponseBody
    public LtLtuserReDomain getLtuser(Integer ltuserId) {
        // A missing id returns a null body rather than an error bean.
        if (StringUtils.isBlank(ltuserId)) {
            logger.error(CODE + ".getLtuser", "param is null");
            return null;
        }
        return ltLtuserServiceRepository.getLtuser(ltuserId);
    }

    /**
     * 更新用户抽奖
     * 
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateLtuser.json", name = "更新用户抽奖")
    @ResponseBody
    public HtmlJsonReBean updateLtuser(HttpServletRequest request,LtLtuserDomain ltLtuserDomain) {
        if (null == ltLtuserDomain) {
            logger.error(CODE + ".updateLtuser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant is overwritten from the request before the update, whatever the bound object
        // carried.
        ltLtuserDomain.setTenantCode(getTenantCode(request));
        return ltLtuserServiceRepository.updateLtuser(ltLtuserDomain);
    }

    /**
     * 通过id删除用户抽奖
     * 
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteLtuser.json", name = "删除用户抽奖")
    @ResponseBody
    public HtmlJsonReBean deleteLtuser(Integer ltuserId) {
        if (StringUtils.isBlank(ltuserId)) {
            logger.error(CODE + ".deleteLtuser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ltLtuserServiceRepository.deleteLtuser(ltuserId);
    }

    /**
     * 查询用户抽奖分页列表
     * 
     * @return SupQueryResult
     */
    @RequestMapping(value = "queryLtuserPage.json", name = "查询用户抽奖分页列表")
    @ResponseBody
    public SupQueryResult<LtLtuserReDomain> queryLtuserPage(HttpServletRequest request) {
        // Same handling as the turntable list: order and fuzzy flags are added only when the
        // request produced a map.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ltLtuserServiceRepository.queryLtuserPage(param);
    }
    /**
     * 更新用户抽奖状态
     *
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateLtuserState.json", name = "更新用户抽奖状态")
    @ResponseBody
    public HtmlJsonReBean updateLtuserState(String ltuserId, Integer dataState,Integer oldDataState) {
        // Integer.valueOf throws NumberFormatException for a non-numeric id; a null old state or
        // dataState is passed through as given.
        if (StringUtils.isBlank(ltuserId)) {
            logger.error(CODE + ".updateLtuserState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ltLtuserServiceRepository.updateLtuserState(Integer.valueOf(ltuserId), dataState,oldDataState, null);
    }
    /**
     * 获取当前登录者抽奖信息（可抽奖次数、活动、奖品信息）
     *
     * @return LtLtinfoReDomain
     */
    @RequestMapping(value = "getLtuserInfo.json", name = "获取当前登录者抽奖信息（可抽奖次数、活动、奖品信息）")
    @ResponseBody
    public LtLtinfoReDomain getLtuserInfo(HttpServletRequest request,String ltinfoCode) {
        // With a code given, that setting is used. Otherwise the first row of a query filtered by
        // dataState 1 is taken and then reloaded by its code, so both branches return an object
        // from getLtinfoByCode.
        LtLtinfoReDomain ltinfoReDomain=null;
        if(StringUtils.isNotBlank(ltinfoCode)){
            ltinfoReDomain=ltLtinfoServiceRepository.getLtinfoByCode(getTenantCode(request), ltinfoCode);
        }else{
            Map<String, Object> qltinfoparam =assemMapParam(request);
            // If assemMapParam gives null, a fresh map holding only the tenant code is used; a map
            // it does return is used without adding the tenant.
            if(null==qltinfoparam){
                qltinfoparam =new HashMap<String,Object>();
                qltinfoparam.put("tenantCode", getTenantCode(request));
            }
            qltinfoparam.put("dataState", 1);
            SupQueryResult<LtLtinfoReDomain> qltinfo=ltLtinfoServiceRepository.queryLtinfoPage(qltinfoparam);
            // An empty or null page returns null, so the caller cannot tell "no active setting"
            // apart from a failed lookup.
            if(null == qltinfo||qltinfo.getList().isEmpty()){
                logger.error(CODE + ".getLtuserInfo", "getLtuserInfo is null");
                return null;
            }
            ltinfoReDomain= qltinfo.getList().get(0);
            ltinfoReDomain=ltLtinfoServiceRepository.getLtinfoByCode(getTenantCode(request), ltinfoReDomain.getLtinfoCode());
        }
        if(null==ltinfoReDomain){
            logger.error(CODE + ".getLtuserInfo", "ltinfoReDomain is null");
            return null;
        }
        // The request parameters are read again into a new map for the user-record query, so
        // filters sent by the client also apply there.
        Map<String, Object> param =assemMapParam(request);
        if(null==param){
            param =new HashMap<String,Object>();
            param.put("tenantCode", getTenantCode(request));
        }
        param.put("ltinfoCode", ltinfoReDomain.getLtinfoCode());
        UserSession userSession = getUserSession(request);
        if(null==userSession){
            logger.error(CODE + ".getLtuserInfo", "userSession is null");
            return null;
        }
        // Restricting to the logged-in user means the first matching record is that user's row for
        // this turntable.
        param.put("memberBcode", userSession.getUserPcode());
        SupQueryResult<LtLtuserReDomain> qlist= ltLtuserServiceRepository.queryLtuserPage(param);
        // The draw count is copied onto the turntable object only when a user row exists;
        // otherwise ltuserNum keeps whatever value getLtinfoByCode returned.
        if(null!=qlist&&!qlist.getList().isEmpty()){
            ltinfoReDomain.setLtuserNum(qlist.getList().get(0).getLtuserNum());
        }
       
        return ltinfoReDomain;
    }
}
