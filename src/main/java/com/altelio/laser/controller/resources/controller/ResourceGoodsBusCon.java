/*
 * Serves the JSON endpoints under /web/rs/resourceBusGoods that create, read, edit, list, audit,
 * list for sale, take off sale and logically delete goods and their SKUs. Almost every endpoint
 * first checks its one required argument and returns an ERRORCODE HtmlJsonReBean with the message
 * "null" when it is blank, then hands the work to RsResourceGoodsServiceRepository. Much of that
 * work goes through shared helpers: saveResourceGoodsMain for creation (its flag argument picks
 * the origin rules), updateResGooMain for edits, checkGoodsNoMain for goods-number checks,
 * fetchUpdate for single state changes and getGoodsIdList for comma-separated id strings. List
 * endpoints build a filter map from the request with assemMapMemberParam or assemMapParam, set the
 * order and fuzzy flags, then add fixed filters such as goodsOrigin or dataState. The controller
 * keeps no per-request state in fields; tenant, member and channel are read from the request or
 * session on each call.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.common.send.PostParamMap;
import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cms.repository.CmsTginfoServiceRepository;
import com.altelio.laser.controller.facade.dis.repository.DisChannelServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFileReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsFilesortReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRelDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRelReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsSkuReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsFilesortServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsOtherServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsSkuServiceRepository;
import com.altelio.laser.controller.facade.sc.domain.ScShopdeReDomain;
import com.altelio.laser.controller.facade.sc.repository.ScShopdeServiceRepository;
import com.altelio.laser.controller.facade.um.repository.UserServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.altelio.laser.controller.springmvc.bean.CmsTginfo;
import com.talvibex.laser.service.suppercore.cache.dis.SupDisUtil;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/***************************************************************
 * <pre>
 * 
 * 商品
 * 
 * </pre>
 ***************************************************************/
@Controller
@RequestMapping(value = "/web/rs/resourceBusGoods", name = "商品")
public class ResourceGoodsBusCon extends SpringmvcController {
    /**
     * Prefix for every log key in this class, so a failure in saveResourceGoods is logged under
     * "rs.resourceGoods.con.saveResourceGoods".
     */
    private static String CODE = "rs.resourceGoods.con";

    @Autowired
    private CmsTginfoServiceRepository  cmsTginfoServiceRepository;
    @Autowired
    private DisChannelServiceRepository disChannelServiceRepository;
    /**
     * Main goods repository; nearly every endpoint ends in one of its calls for reads, saves,
     * state changes or audits.
     */
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private UserServiceRepository userServiceRepository;
    /**
     * Used for relation lookups in checkGoodsRel and for goods-file pages in
     * queryResourceGoodsByClassTreeCode.
     */
    @Autowired
    private RsGoodsOtherServiceRepository goodsOtherServiceRepository;
    /**
     * Read only by getShopdeName, which turns the session's member code into the shop name stored
     * as member name on saved goods.
     */
    @Autowired
    private ScShopdeServiceRepository scShopdeServiceRepository;
    /**
     * Supplies the image sort categories that queryResourceGoodsByClassTreeCode walks for each
     * goods when picking its images.
     */
    @Autowired
    private RsGoodsFilesortServiceRepository rsGoodsFilesortServiceRepository;
    /**
     * SKU repository, used where a result is a page of SKUs rather than goods: queryResGoodsFromYy
     * and the two channel-based SKU queries.
     */
    @Autowired
    private RsSkuServiceRepository rsSkuServiceRepository;
    /**
     * Returns the fixed context name "resourceGoods" to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "resourceGoods";
    }

    /**
     * 增加商品
     */
    @RequestMapping(value = "saveResourceGoods.json", name = "增加商品")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoods(HttpServletRequest request, String paramStr, String goodsRemark) {
        // The paramStr and session checks here are repeated inside saveResourceGoodsMain, so that
        // public method still rejects bad input when reached through another route; this route
        // passes flag "default", which keeps the goodsOrigin sent by the client.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获取当前登录用户
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark,"default");
    }

    /**
     * Shared creation path for every save route; the flag picks the origin rules ("default",
     * "gys", "tc", "fd" or "xn"). It parses paramStr, rejects the goods at the first failed check,
     * fills in owner, tenant, type, origin and channel, saves, sends the big-data message, and
     * when DataOpbillstate is 1 audits and lists the new goods at once. It returns the save
     * result, not the result of the later audit.
     */
    public HtmlJsonReBean saveResourceGoodsMain(HttpServletRequest request, String paramStr, String goodsRemark,String flag) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获取当前登录用户
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsMain", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // goodsRemark is set from its own request argument after parsing, so any goodsRemark
        // inside the JSON is always replaced, with null if the argument was not sent.
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        // Checks run in a fixed order and only the first failure is reported: goods images, then
        // SKU list, then class tree code, then images of the first SKU. Goods with no images and
        // no SKUs get only the image message.
        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList()
                || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品图片不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList()
                || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            logger.error(CODE + ".saveResourceGoods.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }
        // Only the SKU at index 0 is checked for images; the SKU-list check above guarantees that
        // index exists, and SKUs after the first are not checked.
        if (null == rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList()
                || rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格下图片信息不能为空");
        }

        // Member code, member name and tenant always come from the session and request and replace
        // whatever the JSON carried. getShopdeName runs a shop query each time it is called, so
        // the branches below that call it again run a second query.
        rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
        rsResourceGoodsDomain.setMemberName(getShopdeName(userSession));
        rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
        // Every new goods starts as type "00"; only the "xn" branch below changes it, to "07".
        rsResourceGoodsDomain.setGoodsType("00");
        // The four named flags also copy the session owner into memberCcode and memberCname and
        // force goodsOrigin: "gys" sets "6", "tc" sets "8", "fd" sets "10" and "xn" sets "0". An
        // unknown flag keeps the parsed origin unchanged. Every caller shown here passes a
        // literal, so the switch never sees a null flag.
        switch (flag){
            case "gys":
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberCname(getShopdeName(userSession));
                rsResourceGoodsDomain.setGoodsOrigin("6");
                break;
            case "tc":
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberCname(getShopdeName(userSession));
                rsResourceGoodsDomain.setGoodsOrigin("8");
                break;
            case "fd":
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberCname(getShopdeName(userSession));
                rsResourceGoodsDomain.setGoodsOrigin("10");
                break;
            case "xn":
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberCname(getShopdeName(userSession));
                rsResourceGoodsDomain.setGoodsOrigin("0");
                rsResourceGoodsDomain.setGoodsType("07");
                break;
            case "default":
                // Under "default" the client's goodsOrigin is kept, and a null or empty one
                // becomes "0"; the same rule can be seen in queryResourceGoodsPage, which lists
                // goods with origin "0".
                if(null==rsResourceGoodsDomain.getGoodsOrigin()||StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin())){
                    rsResourceGoodsDomain.setGoodsOrigin("0");
                }
                break;
            default:
                break;
        }

        // The channel is set before saving so that channel code and name are saved with the goods.
        makeChannel(rsResourceGoodsDomain, request);
        // The bean's dataObj holds the new goods code, which is why the block below passes it to
        // getResourceGoodsByCode as "goodsCode".
        HtmlJsonReBean htmlJsonReBean=rsResourceGoodsServiceRepository.saveResourceGoods(rsResourceGoodsDomain);

        //大数据，在审核前发送
        sendGoodsBigData(rsResourceGoodsDomain);
        // The big-data message above has already gone out by this point, whatever the save
        // returned. When DataOpbillstate is 1 and the save returned a code, the goods are read
        // again by code and tenant to get their numeric id, because updateAhAndAuditResourcePass
        // works on id strings.
        if(null!=rsResourceGoodsDomain.getDataOpbillstate()&&rsResourceGoodsDomain.getDataOpbillstate()==1&&null!=htmlJsonReBean.getDataObj()){
            Map<String,Object> map=new HashMap<>();
            map.put("goodsCode",htmlJsonReBean.getDataObj());
            map.put("tenantCode",getTenantCode(request));
            RsResourceGoodsReDomain rsResourceGoodsReDomain =rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
            if(null!=rsResourceGoodsReDomain){
                // The id becomes a one-item id string, for example 42 becomes "42". The
                // audit-and-list result is dropped, so the caller sees only the save result.
                updateAhAndAuditResourcePass( rsResourceGoodsReDomain.getGoodsId()+"");
            }
        }

        return  htmlJsonReBean ;
    }

    //发送消息，大数据添加商品信息
    public void sendGoodsBigData(RsResourceGoodsDomain rsResourceGoodsDomain){
        //第一步判断是否需要发送
        if(null==rsResourceGoodsDomain){
            return;
        }
        // A switch stored per tenant in the "DdFalgSetting-key" map turns the message on; tenant
        // T1 is looked up under "T1-bigdata-bigdataflag". Only the exact string "true" lets the
        // message through, so "TRUE", "1" or a missing entry skip it.
        String bigdataFlag =	SupDisUtil.getMap("DdFalgSetting-key", rsResourceGoodsDomain.getTenantCode() + "-bigdata-bigdataflag");
        if(StringUtils.isBlank(bigdataFlag)||!"true".equals(bigdataFlag)){
            return ;
        }
        //第二步组装对象
        String value="{\"paasLabel\":\"goodsInfo\",\"message\":"+ JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain)+ "}";
        //第三步发送消息
        PostParamMap<String, Object> pmap = new PostParamMap("kafka.adapter.sendProducerInfo");
        // The payload wraps the whole goods domain as JSON, for example
        // {"paasLabel":"goodsInfo","message":{...goods fields...}}, and goes to topic
        // "paas_business" through the kafka.adapter.sendProducerInfo route.
        pmap.putParam("topic", "paas_business");
        pmap.putParam("value", value);
        // The call's result is not read, so a failed send does not change the response of the save
        // that triggered it.
        this.htmlIBaseService.sendMesReBeanInAsync(pmap);
    }

    /**
     * getChannel returns one string with code and name joined by a comma. "C01,Main" sets code C01
     * and name Main, while "C01" alone or a blank value leaves both fields as they were. Parts
     * after the second are ignored.
     */
    private void makeChannel(RsResourceGoodsDomain rsResourceGoodsDomain, HttpServletRequest request) {
        if (null == rsResourceGoodsDomain || null == request) {
            return;
        }
        String channelInfo = getChannel(request);
        if(StringUtils.isNotBlank(channelInfo)){
            String[] s=channelInfo.split(",");
            if(null!=s&&s.length>1){
                rsResourceGoodsDomain.setChannelCode(s[0]);
                rsResourceGoodsDomain.setChannelName(s[1]);
            }
        }
    }
    /**
     * Looks up shops by the session's member code and tenant and returns the name of the first
     * row. When nothing is found it falls back to the company name in the session; a null session
     * gives null.
     */
    private String getShopdeName(UserSession userSession){
        if(null==userSession){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memberCode",userSession.getUserPcode());
        map.put("tenantCode", userSession.getTenantCode());
        SupQueryResult<ScShopdeReDomain>   qlist = scShopdeServiceRepository.queryShopdePage(map);
        if(null!=qlist&&null!=qlist.getRows()&&!qlist.getRows().isEmpty()){
            return qlist.getRows().get(0).getShopdeName();
        }else {
            return userSession.getMerberCompname();
        }


    }

    /**
     * 关联商品取关联的商品
     */
    private RsResourceGoodsReDomain fetchResGoods(RsResourceGoodsReDomain resourceGoodsReDomain) {
        // For each relation on the goods, loads the related goods by its goodsRelGcode within the
        // same tenant and attaches it, one repository call per relation. The map is reused and its
        // goodsCode overwritten on each pass. The rebuilt list holds the same relation objects in
        // the same order, and input that is null or has no relations comes back unchanged.
        if (null != resourceGoodsReDomain
                && ListUtil.isNotEmpty(resourceGoodsReDomain.getRsGoodsRelDomainList())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", resourceGoodsReDomain.getTenantCode());
            List<RsGoodsRelDomain> relDomainList = new ArrayList<>();
            for (RsGoodsRelDomain rsGoodsRelDomain : resourceGoodsReDomain.getRsGoodsRelDomainList()) {
                map.put("goodsCode", rsGoodsRelDomain.getGoodsRelGcode());
                RsResourceGoodsReDomain relGoods = rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
                rsGoodsRelDomain.setRsResourceGoods(relGoods);
                relDomainList.add(rsGoodsRelDomain);
            }
            resourceGoodsReDomain.setRsGoodsRelDomainList(relDomainList);
        }
        return resourceGoodsReDomain;
    }

    /**
     * 获取商品信息
     */
    @RequestMapping(value = "getResourceGoods.json", name = "获取商品信息")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoods(String goodsId) {
        // Blank ids give a null body. A non-numeric id makes Integer.valueOf throw
        // NumberFormatException. The loaded goods then get their related goods filled in by
        // fetchResGoods.
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".getResourceGoods", "param is null");
            return null;
        }
        RsResourceGoodsReDomain reDomain = rsResourceGoodsServiceRepository.getResourceGoods(Integer.valueOf(goodsId));
        return fetchResGoods(reDomain);
    }

    /**
     * Same lookup as getResourceGoods under its own route name. The Fd, Xn, Tc and Gys edit
     * getters differ only in mapping and log key.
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
     * Same id parse, lookup and relation fill as getResourceGoods.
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
     * Same id parse, lookup and relation fill as getResourceGoods, logged under its own key.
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
     * Same id parse, lookup and relation fill as getResourceGoods, logged under its own key.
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
     * 更新商品
     */
    @RequestMapping(value = "updateResourceGoods.json", name = "更新商品")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoods(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Checks input, then passes the session and the tenant taken from the request to
        // updateResGooMain. The helper takes these values instead of the request, so it reads
        // nothing from the request itself.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获取当前登录用户
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");

        }
        return updateResGooMain(userSession, getTenantCode(request),paramStr,goodsRemark);
    }

    /**
     * Same checks and same updateResGooMain call as updateResourceGoods under a separate route;
     * its log keys still say updateResourceGoods.
     */
    @RequestMapping(value = "updateResGoodsFromFdEdit.json", name = "更新商品-福点编辑")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsFromFdEdit(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获取当前登录用户
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");

        }
        return updateResGooMain(userSession, getTenantCode(request),paramStr,goodsRemark);
    }

    /**
     * Same checks and same updateResGooMain call as updateResourceGoods under a separate route.
     */
    @RequestMapping(value = "updateResGoodsFromXnEdit.json", name = "更新商品-虚拟编辑")
    @ResponseBody
    public HtmlJsonReBean updateResGoodsFromXnEdit(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获取当前登录用户
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");

        }
        return updateResGooMain(userSession, getTenantCode(request),paramStr,goodsRemark);
    }
    /**
     * Same checks and same updateResGooMain call as updateResourceGoods under a separate route.
     */
    @RequestMapping(value = "updateResGooFromTcEdit.json", name = "更新商品-套餐编辑")
    @ResponseBody
    public HtmlJsonReBean updateResGooFromTcEdit(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获取当前登录用户
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");

        }
        return updateResGooMain(userSession, getTenantCode(request),paramStr,goodsRemark);
    }

    /**
     * Runs the same first three checks as saveResourceGoodsMain, though the file-list message
     * differs. It does not check images on the first SKU, does not touch goodsOrigin, goodsType or
     * channel, and sends no big-data message.
     */
    private HtmlJsonReBean updateResGooMain(UserSession userSession, String tenantCode,String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (null == userSession) {
            logger.error(CODE + ".updateResourceGoods", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");

        }
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList()
                || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".updateResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "文件信息不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList()
                || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
            logger.error(CODE + ".updateResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            logger.error(CODE + ".updateResourceGoods.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }
        // Owner, tenant and remark are taken from the session and arguments rather than the JSON,
        // as on save, and the repository result is returned as it is.
        rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
        rsResourceGoodsDomain.setMemberName(getShopdeName(userSession));
        rsResourceGoodsDomain.setTenantCode(tenantCode);
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        return rsResourceGoodsServiceRepository.updateResourceGoods(rsResourceGoodsDomain);
    }

    /**
     * 删除商品
     */
    @RequestMapping(value = "deleteResourceGoods.json", name = "删除商品")
    @ResponseBody
    public HtmlJsonReBean deleteResourceGoods(String goodsId) {
        // Passes the id to the repository's deleteResourceGoods. The batch delete routes below
        // instead set dataState to -1.
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".deleteResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.deleteResourceGoods(Integer.valueOf(goodsId));
    }

    /**
     * 查询商品分页列表
     */
    @RequestMapping(value = "queryResourceGoodsPage.json", name = "查询商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(HttpServletRequest request) {
        // assemMapMemberParam builds the filter from the request. The fixed keys added afterwards
        // replace any request value under the same key, so a client cannot widen this list beyond
        // goodsOrigin "0" with validFlag true.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","0");
        param.put("validFlag", true);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    /**
     * Fixes goodsOrigin to "10", the origin set by the "fd" save flag. validFlag is not added
     * here, unlike queryResourceGoodsFromFd.
     */
    @RequestMapping(value = "queryResGoodsFromFdRel.json", name = "查询商品分页列表-福点发布")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromFdRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","10");
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    /**
     * Fixes origin "0" and type "07", the pair the "xn" save flag writes, without the validFlag
     * filter.
     */
    @RequestMapping(value = "queryResGoodsFromXnRel.json", name = "查询商品分页列表-虚拟发布")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromXnRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","0");
        param.put("goodsType","07");
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    /**
     * Adds no fixed filters, so only the request's own parameters narrow the result.
     */
    @RequestMapping(value = "queryResGoodsFromXnEdit.json", name = "查询商品分页列表-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromXnEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    /**
     * Adds no fixed filters beyond order and fuzzy.
     */
    @RequestMapping(value = "queryResGoodsFromFdEdit.json", name = "查询商品分页列表-福点编辑")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromFdEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    /**
     * 查询商品分页列表-虚拟
     */
    @RequestMapping(value = "queryResourceGoodsFromXn.json", name = "查询商品分页列表-虚拟")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromXn(HttpServletRequest request) {
        // Same origin and type as the "xn" save flag, and also requires validFlag true.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsType","07");
        param.put("goodsOrigin","0");
        param.put("validFlag", true);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    /**
     * 查询商品分页列表-福点
     */
    @RequestMapping(value = "queryResourceGoodsFromFd.json", name = "查询商品分页列表-福点")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromFd(HttpServletRequest request) {
        // Origin "10" with validFlag true; the request cannot override either key.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","10");
        param.put("validFlag", true);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    @RequestMapping(value = "queryResourceGoodsFromTc.json", name = "查询商品分页列表-套餐")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFromTc(HttpServletRequest request) {
        // Origin "8", the value the "tc" save flag writes, with validFlag true.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","8");
        param.put("validFlag", true);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    /**
     * Member-scoped list with no fixed filters.
     */
    @RequestMapping(value = "queryResGooFromTcEdit.json", name = "查询商品分页列表-套餐编辑")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGooFromTcEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    /**
     * 平台查询商品分页列表
     */
    @RequestMapping(value = "queryResourceGoodsPageByPlant.json", name = "平台查询商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageByPlant(HttpServletRequest request) {
        // Uses assemMapParam rather than assemMapMemberParam and adds no fixed filters.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    /**
     * 查询商品分页列表-权益
     */
    @RequestMapping(value = "queryResGoodsFromQy.json", name = "查询商品分页列表-权益")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromQy(HttpServletRequest request) {
        // Member-scoped list with only the order and fuzzy flags added.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    /**
     * 查询商品分页列表-运营端频道管理
     */
    @RequestMapping(value = "queryResGoodsFromYy.json", name = "查询商品分页列表-运营端频道管理")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsFromYy(HttpServletRequest request) {
        // Reads one page of goods, then runs one SKU query per goods on that page, filtered only
        // by goodsCode and tenant, and joins all SKUs into a new result whose list and rows are
        // the same list. Total is the SKU count, so 10 goods with 3 SKUs each give total 30. An
        // empty goods page returns null instead of an empty result.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<RsResourceGoodsReDomain>  supQueryResult = rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
        if(null!=supQueryResult&&null!=supQueryResult.getList()&&supQueryResult.getList().size()>0){
            Map<String,Object> map=new HashMap<>();
            map.put("tenantCode",getTenantCode(request));
            List<RsSkuReDomain> rsSkuReDomains=new ArrayList<>();
            for(RsResourceGoodsReDomain rsResourceGoodsReDomain:supQueryResult.getList()){
                map.put("goodsCode",rsResourceGoodsReDomain.getGoodsCode());
                 SupQueryResult<RsSkuReDomain> supQueryResult1  =rsSkuServiceRepository.querySkuPage(map);
                 if(null!=supQueryResult1&&null!=supQueryResult1.getList()&&supQueryResult1.getList().size()>0){
                     rsSkuReDomains.addAll(supQueryResult1.getList());
                 }
            }
            SupQueryResult<RsSkuReDomain> reDomainSupQueryResult=new SupQueryResult();
            reDomainSupQueryResult.setList(rsSkuReDomains);
            reDomainSupQueryResult.setRows(rsSkuReDomains);
            reDomainSupQueryResult.setTotal(rsSkuReDomains.size());
            return reDomainSupQueryResult;
        }else{
            return null;
        }

    }
    /**
     * 更新商品状态
     */
    @RequestMapping(value = "updateResourceGoodsState.json", name = "更新商品状态")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsState(String goodsId, Integer dataState, Integer oldDataState) {
        // dataState and oldDataState are passed through as bound from the request and may be null;
        // only goodsId is checked, and a non-numeric one throws NumberFormatException.
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".updateResourceGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateResourceGoodsState(Integer.valueOf(goodsId), dataState, oldDataState);
    }

    /**
     * 商品上架（审核后）
     */
    @RequestMapping(value = "updateAuditResourcePass.json", name = "商品上架(审核后)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourcePass(String goodsIdStr) {
        // All ids from the comma-separated string go to the repository in one call, so "3,4"
        // passes the audit of both together.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAuditResourcePass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateAuditResourcePass(getGoodsIdList(goodsIdStr));
    }

    /**
     * 商品上架（审核不通过）
     */
    @RequestMapping(value = "updateAuditResourceNoPass.json", name = "商品上架(审核不通过)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourceNoPass(String goodsIdStr) {
        // Same parsing as updateAuditResourcePass; the whole id list goes in one no-pass call.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAuditResourceNoPass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateAuditResourceNoPass(getGoodsIdList(goodsIdStr));
    }

    /**
     * 检查是否存在关联商品
     */
    @RequestMapping(value = "checkGoodsRel.json", name = "检查是否存在关联商品")
    @ResponseBody
    public HtmlJsonReBean checkGoodsRel(HttpServletRequest request, String goodsCodeStr) {
        // For each code, counts relations whose goodsRelGcode equals that code in the current
        // tenant. The first code that has any relation returns ERRORCODE with a confirm-delete
        // message, and codes after it are not checked. When no code has relations, an empty
        // success bean is returned.
        if (StringUtils.isBlank(goodsCodeStr)) {
            logger.error(CODE + ".checkGoodsRel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<String> goodsCodeList = getGoodsCodeList(goodsCodeStr);
        for (String goodsCode : goodsCodeList) {
            Map<String, Object> map = new HashMap<>();
            map.put("goodsRelGcode", goodsCode);
            map.put("tenantCode", getTenantCode(request));
            SupQueryResult<RsGoodsRelReDomain> goodsRelReDomainSupQueryResult = goodsOtherServiceRepository
                    .queryGoodsRelPage(map);
            if (null != goodsRelReDomainSupQueryResult && goodsRelReDomainSupQueryResult.getList().size() > 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品已被关联， 确认删除？");
            }
        }
        return new HtmlJsonReBean();
    }

    /**
     * Splits on commas without trimming: "A, B" gives "A" and " B", "A,,B" keeps an empty middle
     * code, and trailing commas are dropped by String.split.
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
     * 商品下架
     */
    @RequestMapping(value = "updateCannelResourceList.json", name = "商品下架")
    @ResponseBody
    public HtmlJsonReBean updateCannelResourceList(String goodsIdStr) {
        // Takes the goods off sale: all parsed ids go to updateCannelResourceList in one call. The
        // Xn, Tc, Fd, platform and platform-Fd routes below make the same call.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateCannelResourceList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateCannelResourceList(getGoodsIdList(goodsIdStr));
    }

    /**
     * Same single list call as updateCannelResourceList under its own route and log key.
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
     * Same single list call as updateCannelResourceList under its own route and log key.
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
     * Same single list call as updateCannelResourceList under its own route and log key.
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
     * 平台商品下架
     */
    @RequestMapping(value = "updatePlatformResourceList.json", name = "平台商品下架")
    @ResponseBody
    public HtmlJsonReBean updatePlatformResourceList(String goodsIdStr) {
        // Same call as updateCannelResourceList; its log key also says updateCannelResourceList.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateCannelResourceList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateCannelResourceList(getGoodsIdList(goodsIdStr));
    }

    /**
     * 商品审核
     */
    @RequestMapping(value = "updateAhResource.json", name = "商品审核")
    @ResponseBody
    public HtmlJsonReBean updateAhResource(String goodsIdStr) {
        // Loads each goods by id and submits it for audit one at a time. Only the result of the
        // last call is returned, so for "3,4" the caller sees the result for 4, and a failure on 3
        // neither stops 4 nor shows in the response.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhResource", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = null;
        List<Integer> IntegergoodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : IntegergoodsIdList){
            RsResourceGoodsDomain rsResourceGoodsDomain = rsResourceGoodsServiceRepository.getResourceGoods(goodsId);
            htmlJsonReBean = rsResourceGoodsServiceRepository.updateAhResource(rsResourceGoodsDomain);
        }
        return htmlJsonReBean;
    }
    /**
     * 商品上架（免审核）
     */
    @RequestMapping(value = "updateAhAndAuditResourcePass.json", name = "商品上架(免审核)")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResourcePass(String goodsIdStr) {
        // Works in two phases and the order matters: each goods is loaded and audited on its own,
        // with results dropped, then the whole id list is passed in one audit-pass call whose
        // result is returned. saveResourceGoodsMain and fetchUpdateSave call this with a single id
        // string to list goods without a separate review.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhAndAuditResourcePass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean=null;
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList){
            RsResourceGoodsDomain rsResourceGoodsDomain = rsResourceGoodsServiceRepository.getResourceGoods(goodsId);
            rsResourceGoodsServiceRepository.updateAhResource(rsResourceGoodsDomain);
        }
        htmlJsonReBean=  rsResourceGoodsServiceRepository.updateAuditResourcePass(goodsIdList);
        return htmlJsonReBean;
    }

    /**
     * Same two-phase audit then pass as updateAhAndAuditResourcePass.
     */
    @RequestMapping(value = "updateAhAndAuditResPassFromXn.json", name = "商品上架(免审核)-虚拟")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResPassFromXn(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhAndAuditResPassFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean=null;
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList){
            RsResourceGoodsDomain rsResourceGoodsDomain = rsResourceGoodsServiceRepository.getResourceGoods(goodsId);
            rsResourceGoodsServiceRepository.updateAhResource(rsResourceGoodsDomain);
        }
        htmlJsonReBean=  rsResourceGoodsServiceRepository.updateAuditResourcePass(goodsIdList);
        return htmlJsonReBean;
    }

    /**
     * Same two-phase audit then pass as updateAhAndAuditResourcePass.
     */
    @RequestMapping(value = "updateAhAndAuditResPassFromTc.json", name = "商品上架(免审核)-套餐")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResPassFromTc(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhAndAuditResPassFromTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean=null;
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList){
            RsResourceGoodsDomain rsResourceGoodsDomain = rsResourceGoodsServiceRepository.getResourceGoods(goodsId);
            rsResourceGoodsServiceRepository.updateAhResource(rsResourceGoodsDomain);
        }
        htmlJsonReBean=  rsResourceGoodsServiceRepository.updateAuditResourcePass(goodsIdList);
        return htmlJsonReBean;
    }
    /**
     * Same two-phase audit then pass as updateAhAndAuditResourcePass; it logs under the
     * updateAhAndAuditResourcePass key.
     */
    @RequestMapping(value = "updateAhAndAuditResPassFromFd.json", name = "商品上架(免审核)-福点")
    @ResponseBody
    public HtmlJsonReBean updateAhAndAuditResPassFromFd(String goodsIdStr) {
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAhAndAuditResourcePass", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean=null;
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList){
            RsResourceGoodsDomain rsResourceGoodsDomain = rsResourceGoodsServiceRepository.getResourceGoods(goodsId);
            rsResourceGoodsServiceRepository.updateAhResource(rsResourceGoodsDomain);
        }
        htmlJsonReBean=  rsResourceGoodsServiceRepository.updateAuditResourcePass(goodsIdList);
        return htmlJsonReBean;
    }

    /**
     * 商品删除
     */
    @RequestMapping(value = "batchDeleteResourceGoods.json", name = "删除商品(逻辑删除)")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResourceGoods(String goodsIdStr) {
        // Logical delete: each id is moved to dataState -1, listed in this class's state comments
        // as stopped, with oldDataState 0 given as the previous state. Results are ignored and a
        // new success bean is always returned, even if some updates did not apply.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".batchDeleteResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        for (Integer goodsId : goodsIdList) {
            rsResourceGoodsServiceRepository.updateResourceGoodsState(goodsId, -1, 0);
        }
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "batchDeleteResGoodsFromXn.json", name = "删除商品(逻辑删除)-虚拟")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResGoodsFromXn(String goodsIdStr) {
        // Same logical delete loop as batchDeleteResourceGoods, with the same ignored results.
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

    @RequestMapping(value = "batchDeleteResGoodsFromTc.json", name = "删除商品(逻辑删除)-套餐")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResGoodsFromTc(String goodsIdStr) {
        // Same logical delete loop as batchDeleteResourceGoods.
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
    @RequestMapping(value = "batchDeleteResGoodsFromFd.json", name = "删除商品(逻辑删除)-福点")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResGoodsFromFd(String goodsIdStr) {
        // Same logical delete loop as batchDeleteResourceGoods.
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
     * 校验商品编号是否存在
     */
    @RequestMapping(value = "checkGoodsNo.json", name = "校验商品编号是否存在")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNo(HttpServletRequest request, String goodsNo, String goodsCode) {
        // goodsCode is optional. When given, the goods with that code may keep its own number;
        // when absent, any existing goods with the number fails the check.
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode);
    }

    /**
     * 校验商品编号是否存在-虚拟
     */
    @RequestMapping(value = "checkGoodsNoFromXnRel.json", name = "校验商品编号是否存在-虚拟发布")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoFromXnRel(HttpServletRequest request, String goodsNo, String goodsCode) {
        // Same check as checkGoodsNo through checkGoodsNoMain; the log key is shared with
        // checkGoodsNo.
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode);
    }
    @RequestMapping(value = "checkGoodsNoFromXnEdit.json", name = "校验商品编号是否存在-虚拟编辑")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoFromXnEdit(HttpServletRequest request, String goodsNo, String goodsCode) {
        // Same check as checkGoodsNo through checkGoodsNoMain.
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode);
    }

    @RequestMapping(value = "checkGoodsNoFromFdRel.json", name = "校验商品编号是否存在-福点发布")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoFromFdRel(HttpServletRequest request, String goodsNo, String goodsCode) {
        // Same check as checkGoodsNo through checkGoodsNoMain.
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode);
    }
    @RequestMapping(value = "checkGoodsNoFromFdEdit.json", name = "校验商品编号是否存在-福点编辑")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoFromFdEdit(HttpServletRequest request, String goodsNo, String goodsCode) {
        // Same check as checkGoodsNo through checkGoodsNoMain.
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode);
    }

    @RequestMapping(value = "checkGoodsNoTcEdit.json", name = "校验商品编号是否存在-套餐编辑")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoTcEdit(HttpServletRequest request, String goodsNo, String goodsCode) {
        // Same check as checkGoodsNo through checkGoodsNoMain.
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode);
    }
    @RequestMapping(value = "checkGoodsNoGysEdit.json", name = "校验商品编号是否存在-供应商编辑")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoGysEdit(HttpServletRequest request, String goodsNo, String goodsCode) {
        // Same check as checkGoodsNo through checkGoodsNoMain, with its own log key.
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNoGysEdit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return checkGoodsNoMain(getTenantCode(request), goodsNo, goodsCode);
    }
    /**
     * Looks up goods with this number for the current tenant and merchant. No match means the
     * number is free. With a goodsCode, any match under a different code is a conflict, while
     * matches that are all that code pass, so editing G1 whose number only G1 holds succeeds but
     * fails if G2 also has it. Without a goodsCode, any match in the list is a conflict.
     */
    private HtmlJsonReBean checkGoodsNoMain(String tenantCode, String goodsNo, String goodsCode) {
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The merchant code comes from the request bound to the current thread through
        // RequestContextHolder, not from an argument, so this helper only works while a request is
        // being handled on this thread.
        String memberCode = getMerchantCode(((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest());
        // getQueryMapParam pairs the comma-separated key names with the array values by position,
        // so the three values must stay in the same order as "goodsNo,tenantCode,memberCode".
        Map<String, Object> param = getQueryMapParam("goodsNo,tenantCode,memberCode", new Object[]{goodsNo,tenantCode,memberCode});
        SupQueryResult<RsResourceGoodsReDomain> rsList = rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
        if(null == rsList || null == rsList.getRows() || rsList.getRows().isEmpty()){
            return new HtmlJsonReBean();
        }else{
            boolean flag = false;
            if(StringUtils.isNotBlank(goodsCode)){
                for (RsResourceGoodsReDomain rsResourceGoodsReDomain : rsList.getRows()){
                    if(!goodsCode.equals(rsResourceGoodsReDomain.getGoodsCode())){
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
                    }
                }
                flag = true;
            }
            if (!flag) {
                if (null != rsList && null != rsList.getList() && rsList.getList().size() > 0) {
                    logger.error(CODE + ".checkGoodsNo", " exist goodsNo");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
                }
            }
        }
        return new HtmlJsonReBean();
    }

    /**
     * Parses each comma-separated piece with Integer.parseInt: "1,2,3" gives [1, 2, 3] and
     * duplicates are kept. "1, 2" throws NumberFormatException because of the space, and "1,,2"
     * throws because of the empty piece.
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
     * 更新商品SKU
     */
    @RequestMapping(value = "updateSku.json", name = "编辑商品SKU")
    @ResponseBody
    public HtmlJsonReBean updateSku(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        // Spring builds rsSkuReDomain from the request parameters; the tenant from the request
        // then replaces any tenantCode the client sent before the SKU is updated.
        if (null == rsSkuReDomain) {
            logger.error(CODE + ".updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsSkuReDomain.setTenantCode(getTenantCode(request));
        return rsResourceGoodsServiceRepository.updateSku(rsSkuReDomain);
    }
    @RequestMapping(value = "updateSkuFromFd.json", name = "编辑商品SKU-福点商品")
    @ResponseBody
    public HtmlJsonReBean updateSkuFromFd(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        // Same tenant stamp and updateSku call as updateSku.
        if (null == rsSkuReDomain) {
            logger.error(CODE + ".updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsSkuReDomain.setTenantCode(getTenantCode(request));
        return rsResourceGoodsServiceRepository.updateSku(rsSkuReDomain);
    }
    @RequestMapping(value = "updateSkuFromXn.json", name = "编辑商品SKU-虚拟商品")
    @ResponseBody
    public HtmlJsonReBean updateSkuFromXn(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        // Same tenant stamp and updateSku call as updateSku, with its own log key.
        if (null == rsSkuReDomain) {
            logger.error(CODE + ".updateSkuFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsSkuReDomain.setTenantCode(getTenantCode(request));
        return rsResourceGoodsServiceRepository.updateSku(rsSkuReDomain);
    }
    /**
     * 根据分类查询商品信息，图片
     */

    @RequestMapping(value = "queryResourceGoodsByClassTreeCode.json", name = "根据分类查询商品信息")
    @ResponseBody
    public HtmlJsonReBean queryResourceGoodsByClassTreeCode(HttpServletRequest request, String classtreeCode) {
        // Returns the goods in a class tree together with up to three images each. For each goods,
        // its image sort categories are read by pntreeCode in GOODS_FILE_NO order, and files are
        // collected from categories whose minimum count is above zero. The first category with
        // files gives only its first file, and later categories fill up to three: categories A
        // (a1, a2) and B (b1, b2, b3) give [a1, b1, b2].
        if (StringUtils.isBlank(classtreeCode)) {
            logger.error(CODE + ".queryResourceGoodsByClassTreeCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("classtreeCode", classtreeCode);
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsServiceRepository
                .queryResourceGoodsPage(map);
        if (null != supQueryResult && null != supQueryResult.getRows() && !supQueryResult.getRows().isEmpty()) {
            List<RsResourceGoodsReDomain> resourceGoodsReDomainList = new ArrayList<>();
            // The loop walks getList although the check above tested getRows; the code relies on
            // both holding the same rows.
            for (RsResourceGoodsReDomain resourceGoodsReDomain : supQueryResult.getList()) {
                List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
                // 图片分类查询参数
                Map<String, Object> filesortPama = new HashMap<>();
                filesortPama.put("order", true);
                filesortPama.put("orderStr", "GOODS_FILE_NO ASC");
                filesortPama.put("pntreeCode", resourceGoodsReDomain.getPntreeCode());
                filesortPama.put("tenantCode", getTenantCode(request));
                SupQueryResult<RsGoodsFilesortReDomain> reDomainSupQueryResult = rsGoodsFilesortServiceRepository
                        .queryGoodsFilesortPage(filesortPama);
                if (null != reDomainSupQueryResult && null != reDomainSupQueryResult.getRows()
                        && !reDomainSupQueryResult.getRows().isEmpty()) {
                    // 每个商品最多取三张图片
                    for (RsGoodsFilesortReDomain goodsFilesortReDomain : reDomainSupQueryResult.getList()) {
                        // A size of at most 2 means fewer than three images so far; once three are
                        // held, the remaining categories are skipped.
                        if (rsGoodsFileDomainList.size() <= 2) {
                            // getGoodsFileMinnum is unboxed here, so only categories with a
                            // positive minimum are queried for files.
                            if (goodsFilesortReDomain.getGoodsFileMinnum() > 0) {

                                Map<String, Object> fileMap = new HashMap<>();
                                fileMap.put("goodsCode", resourceGoodsReDomain.getGoodsCode());
                                fileMap.put("goodsFileSort", goodsFilesortReDomain.getGoodsFileSort());
                                fileMap.put("goodsFilesortName", goodsFilesortReDomain.getGoodsFilesortName());
                                fileMap.put("tenantCode", getTenantCode(request));
                                SupQueryResult<RsGoodsFileReDomain> goodsFileReDomainSupQueryResult = goodsOtherServiceRepository
                                        .queryGoodsFilePage(fileMap);
                                if (null != goodsFileReDomainSupQueryResult
                                        && null != goodsFileReDomainSupQueryResult.getRows()
                                        && !goodsFileReDomainSupQueryResult.getRows().isEmpty()) {
                                    // While the list is still empty, only the first file of a
                                    // category is taken, so one category cannot fill all three
                                    // slots at the start.
                                    if (rsGoodsFileDomainList.size() <= 0) {
                                        rsGoodsFileDomainList.add(goodsFileReDomainSupQueryResult.getList().get(0));
                                    } else {
                                        for (RsGoodsFileReDomain rsGoodsFileReDomain : goodsFileReDomainSupQueryResult
                                                .getList()) {
                                            // Later categories add files in order until the list
                                            // holds three, then stop.
                                            if (rsGoodsFileDomainList.size() < 3) {
                                                rsGoodsFileDomainList.add(rsGoodsFileReDomain);
                                            } else {
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    // Goods are added only inside this branch, so goods whose image sort query
                    // returns nothing are left out of the result entirely.
                    resourceGoodsReDomain.setRsGoodsFileDomainList(rsGoodsFileDomainList);
                    resourceGoodsReDomainList.add(resourceGoodsReDomain);
                }

            }
            // When the class has goods but none of them had image categories, the result is a
            // success with an empty list, not the "无数据" error.
            return new HtmlJsonReBean(resourceGoodsReDomainList);
        } else {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
        }
    }

    /**
     * Same route name as saveResourceGoods but passes flag "gys", which forces goodsOrigin "6" and
     * sets memberCcode and memberCname from the session.
     */
    @RequestMapping(value = "saveResourceGoodsGys.json", name = "增加商品")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsGys(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsGys", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获取当前登录用户
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsGys", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark,"gys");
    }
    /**
     * 查询供应商商品分页列表
     */
    @RequestMapping(value = "queryResourceGoodsGys.json", name = "供应商商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGys(HttpServletRequest request) {
        // Lists goods with origin "6", the origin written by the "gys" save flag, in any
        // dataState.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","6");
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsGysDtj.json", name = "供应商待提交商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysDtj(HttpServletRequest request) {
        // Origin "6" with dataState 0, which the state comments in this class describe as waiting
        // to be submitted.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","6");
        param.put("dataState", 0);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsGysDsh.json", name = "供应商待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysDsh(HttpServletRequest request) {
        // Origin "6" with dataState 1, waiting for review in the state comments.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","6");
        param.put("dataState", 1);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsGysYsh.json", name = "供应商已审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsGysYsh(HttpServletRequest request) {
        // Origin "6" with dataState 2, reviewed in the state comments.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","6");
        param.put("dataState", 2);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    @RequestMapping(value = "batchDeleteResGoodsGys.json", name = "删除商品(逻辑删除)-供应商")
    @ResponseBody
    public HtmlJsonReBean batchDeleteResGoodsGys(String goodsIdStr) {
        // Same logical delete loop as batchDeleteResourceGoods: each id goes to dataState -1 with
        // old state 0 and results are ignored.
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

    @RequestMapping(value = "queryResourceGoodsPt.json", name = "平台商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPt(HttpServletRequest request) {
        // The origin filter is added only when the request's dataState reads as "1".
        // String.valueOf turns a missing value into "null", so for example dataState=1 adds
        // goodsOrigin "6" while an absent or different state lists every origin.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if(String.valueOf(param.get("dataState")).equals("1")){
            param.put("goodsOrigin","6");
        }

        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsPtPageDsh.json", name = "平台列表中待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtPageDsh(HttpServletRequest request) {
        return  null;
    }
    @RequestMapping(value = "queryResourceGoodsPtDsh.json", name = "平台待审核商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtDsh(HttpServletRequest request) {
        // Built with assemMapParam instead of the member variant, with origin "6" and dataState 1
        // fixed.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin","6");
        param.put("dataState", 1);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    @RequestMapping(value = "queryResourceGoodsPtDsj.json", name = "平台待上架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtDsj(HttpServletRequest request) {
        // Lists goods in dataState 0 whatever their origin.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState", 0);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    @RequestMapping(value = "queryResourceGoodsPtYsj.json", name = "平台已上架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtYsj(HttpServletRequest request) {
        // Lists goods in dataState 2 whatever their origin.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState", 2);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    @RequestMapping(value = "queryResourceGoodsPtTy.json", name = "平台停用商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtTy(HttpServletRequest request) {
        // Lists goods in dataState -1, the state that the batch delete routes write.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState", -1);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    @RequestMapping(value = "queryResourceGoodsPtGysXj.json", name = "平台供应商下架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPtGysXj(HttpServletRequest request) {
        // Lists goods in dataState 3, the off-sale state in this class's state comments.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("dataState", 3);
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }
    /**
     * 供应商更新商品状态
     */
    @RequestMapping(value = "updateResourceGoodsStateGys.json", name = "更新商品状态-供应商")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGys(HttpServletRequest request ,String goodsId, Integer dataState, Integer oldDataState) {
        // 状态0: 待提交, 1: 待审核，2：已审核，3：下架,-1,停用
        return fetchUpdate(goodsId,dataState,oldDataState);
    }

    /**
     * Like the other single-goods state routes, this passes goodsId and both states straight to
     * fetchUpdate; only the path differs.
     */
    @RequestMapping(value = "updateResourceGoodsStateGysDtj.json", name = "更新商品状态-供应商-待提交")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGysDtj(String goodsId, Integer dataState, Integer oldDataState) {
        // 状态0: 待提交, 1: 待审核，2：已审核，3：下架,-1,停用
        return fetchUpdate(goodsId,dataState,oldDataState);
    }

    /**
     * Same direct fetchUpdate call as the other single-goods state routes.
     */
    @RequestMapping(value = "updateResourceGoodsStateGysYsh.json", name = "更新商品状态-供应商-已审核")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStateGysYsh(HttpServletRequest request ,String goodsId, Integer dataState, Integer oldDataState){
        // 状态0: 待提交, 1: 待审核，2：已审核，3：下架,-1,停用
        return fetchUpdate(goodsId,dataState,oldDataState);
    }


    /**
     * Same direct fetchUpdate call as the other single-goods state routes.
     */
    @RequestMapping(value = "updateResourceGoodsStatePt.json", name = "更新商品状态-平台")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePt(HttpServletRequest request ,String goodsId, Integer dataState, Integer oldDataState) {
        // 状态0: 待提交, 1: 待审核，2：审核通过，3：下架,-1,停用
        return fetchUpdate(goodsId,dataState,oldDataState);
    }
    /**
     * Same direct fetchUpdate call as the other single-goods state routes.
     */
    @RequestMapping(value = "updateResourceGoodsStatePtDsh.json", name = "更新商品状态-平台-待审核")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtDsh(HttpServletRequest request,String goodsId, Integer dataState, Integer oldDataState) {
        // 状态0: 待提交, 1: 待审核，2：已审核，3：下架,-1,停用
        return fetchUpdate(goodsId,dataState,oldDataState);
    }
    /**
     * Accepts one id or a comma-separated list. With several ids, each is updated in turn and the
     * loop stops at the first null or "error" result, returning a generic error while the goods
     * updated before it stay updated. "5," contains a comma but splits to just [5], so it runs the
     * loop once.
     */
    @RequestMapping(value = "updateResourceGoodsStatePtDsj.json", name = "更新商品状态-平台-待上架")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtDsj(String goodsIdStr, Integer dataState, Integer oldDataState) {
        // 状态0: 待提交, 1: 待审核，2：已审核，3：下架,-1,停用
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateResourceGoodsStatePtDsj", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if(goodsIdStr.contains(",")){
            List<Integer> goodsIdList=getGoodsIdList(goodsIdStr);
            HtmlJsonReBean htmlJsonReBean=null;
            for(Integer goodsId:goodsIdList){
                htmlJsonReBean= fetchUpdate(String.valueOf(goodsId),dataState,oldDataState);
                // The result code is compared with the literal "error"; any other code counts as
                // success and the loop goes on.
                if(null==htmlJsonReBean||htmlJsonReBean.getSysRecode().equals("error")){
                    return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
                }
            }
            return  htmlJsonReBean;
        }else{
            return  fetchUpdate(goodsIdStr,dataState,oldDataState);
        }
    }
    /**
     * Same direct fetchUpdate call as the other single-goods state routes.
     */
    @RequestMapping(value = "updateResourceGoodsStatePtYsj.json", name = "更新商品状态-平台-已上架")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtYsj(String goodsId, Integer dataState, Integer oldDataState) {
        // 状态0: 待提交, 1: 待审核，2：已审核，3：下架,-1,停用
        return fetchUpdate(goodsId,dataState,oldDataState);
    }
    /**
     * Same direct fetchUpdate call as the other single-goods state routes.
     */
    @RequestMapping(value = "updateResourceGoodsStatePtTy.json", name = "更新商品状态-平台-停用")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsStatePtTy(String goodsId, Integer dataState, Integer oldDataState) {
        // 状态0: 待提交, 1: 待审核，2：已审核，3：下架,-1,停用
        return fetchUpdate(goodsId,dataState,oldDataState);
    }
    /**
     * Single-id state change used by every state route and by fetchUpdateSave and updateDouble. A
     * blank id gives the "null" error and a non-numeric one throws NumberFormatException.
     */
    public HtmlJsonReBean  fetchUpdate(String goodsId, Integer dataState, Integer oldDataState){
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".updateResourceGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateResourceGoodsState(Integer.valueOf(goodsId), dataState, oldDataState);
    }


    /**
     * When the target state is 2, the goods is first copied into a new record before the
     * original's state changes; any other target state goes straight to fetchUpdate. The copy
     * keeps the old code in goodsCodeOld and starts in state 0 with origin "7", owned by the
     * session user, whose user name is used here rather than the shop name.
     */
    public HtmlJsonReBean   fetchUpdateSave(HttpServletRequest request,String goodsId, Integer dataState, Integer oldDataState){
        if (dataState.equals(2)){
            UserSession userSession = getUserSession(request);
            RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsServiceRepository.getResourceGoods(Integer.parseInt(goodsId));
            // 复制为新商品，记录原商品编码
            rsResourceGoodsReDomain.setGoodsCodeOld(rsResourceGoodsReDomain.getGoodsCode());
            // Clearing id and code makes the save create a new record instead of changing the
            // original.
            rsResourceGoodsReDomain.setGoodsId(null);
            rsResourceGoodsReDomain.setGoodsCode(null);
            rsResourceGoodsReDomain.setDataState(0);
            rsResourceGoodsReDomain.setMemberCode(userSession.getUserPcode());
            rsResourceGoodsReDomain.setMemberName(userSession.getUserName());
            rsResourceGoodsReDomain.setGoodsOrigin("7");

            HtmlJsonReBean htmlJsonReBean = rsResourceGoodsServiceRepository.saveResourceGoods(rsResourceGoodsReDomain);

            // The original's state is updated only when the save returned a code, the copy has
            // DataOpbillstate 1 and the copy can be read back. In every other case an error is
            // returned and the original keeps its state, even if the copy was already saved.
            if (null != htmlJsonReBean.getDataObj() && rsResourceGoodsReDomain.getDataOpbillstate() == 1) {
                Map<String,Object> map=new HashMap<>();
                map.put("goodsCode",htmlJsonReBean.getDataObj());
                map.put("tenantCode",getTenantCode(request));
                RsResourceGoodsReDomain om =rsResourceGoodsServiceRepository.getResourceGoodsByCode(map);
                if(null!=om){
                    updateAhAndAuditResourcePass(om.getGoodsId()+"");
                    // The copy is audited and listed first, and only then is the original moved to
                    // the requested state.
                    return  fetchUpdate(goodsId,dataState,oldDataState);
                }
            }
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }else{
            return fetchUpdate(goodsId,dataState,oldDataState);
        }

    }

    /**
     * Changes a goods' state and then moves its copy, found by goodsCodeOld equal to this goods'
     * code (as written by fetchUpdateSave), to state 3 from the copy's current state. Only the
     * first matching copy is changed.
     */
    public  HtmlJsonReBean updateDouble(HttpServletRequest request,String goodsId, Integer dataState, Integer oldDataState){
        boolean flag=false;
        HtmlJsonReBean htmlJsonReBean=  fetchUpdate(goodsId,dataState,oldDataState);
        if(null!=htmlJsonReBean.getDataObj()){
            // State 3 is the off-sale state in this class's state comments.
            Integer dataStatePt=3;
            RsResourceGoodsReDomain resourceGoodsReDomain= rsResourceGoodsServiceRepository.getResourceGoods(Integer.parseInt(goodsId));
            if(null!=resourceGoodsReDomain ){
                Map<String,Object> map=new HashMap<>();
                map.put("tenantCode",getTenantCode(request));
                map.put("goodsCodeOld",resourceGoodsReDomain.getGoodsCode());
                SupQueryResult<RsResourceGoodsReDomain>   supQueryResult=   rsResourceGoodsServiceRepository.queryResourceGoodsPage(map);
                if(null!=supQueryResult&&null!=supQueryResult.getList()&&supQueryResult.getList().size()>0){
                    RsResourceGoodsReDomain resourceGoodsReDomain1=supQueryResult.getList().get(0);
                    HtmlJsonReBean hjrb=fetchUpdate(String.valueOf(resourceGoodsReDomain1.getGoodsId()),dataStatePt,resourceGoodsReDomain1.getDataState());
                    if(null!=hjrb){
                        flag=true;
                    }
                }
            }
        }
        // The first result is returned only when the copy's update also returned a bean. Otherwise
        // a generic error comes back even though the first state change may already have been
        // applied.
        if(flag){
            return htmlJsonReBean;
        }else {
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    }

    @RequestMapping(value = "saveResourceGoodsTc.json", name = "增加套餐商品")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsTc(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Passes flag "tc", so the new goods get origin "8" and the session owner in memberCcode
        // and memberCname.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsTc", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获取当前登录用户
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsTc", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark,"tc");
    }

    @RequestMapping(value = "saveResGoodsFromFd.json", name = "增加套餐商品-福点")
    @ResponseBody
    public HtmlJsonReBean saveResGoodsFromFd(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Passes flag "fd", so the new goods get origin "10".
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResGoodsFromFd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获取当前登录用户
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResGoodsFromFd", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark,"fd");
    }

    @RequestMapping(value = "queryResGoodsByDis.json", name = "根据站点和租户code查询商品sku-福点")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsByDis(HttpServletRequest request, String tginfoCode) {
        // Returns a page of SKUs filtered by channel. With a tginfoCode, the channel comes from
        // the "cms_tginfo_cache" entry keyed tginfoCode-tenantCode, so "S1" in tenant "T1" reads
        // "S1-T1", and a cache miss adds no channel filter here. Without a tginfoCode, the current
        // channel from getNowChannel is used.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String tenantCode=getTenantCode(request);
        if(StringUtils.isNotBlank(tginfoCode)){
            CmsTginfo tginfo = (CmsTginfo) SupDisUtil.getMapJson("cms_tginfo_cache", tginfoCode + "-" + tenantCode, CmsTginfo.class);
            if(null != tginfo){

                param.put("channelCode", tginfo.getChannelCode());
            }
        }else {
            param.put("channelCode", getNowChannel(request));
        }
        return  rsSkuServiceRepository.querySkuPage(param);
    }


    @RequestMapping(value = "queryResGoodsForBusByDis.json", name = "根据站点和租户code查询商品sku-福点")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsForBusByDis(HttpServletRequest request, String tginfoCode) {
        // Same channel resolution and SKU query as queryResGoodsByDis under a separate route.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String tenantCode=getTenantCode(request);
        if(StringUtils.isNotBlank(tginfoCode)){
            CmsTginfo tginfo = (CmsTginfo) SupDisUtil.getMapJson("cms_tginfo_cache", tginfoCode + "-" + tenantCode, CmsTginfo.class);
            if(null != tginfo){

                param.put("channelCode", tginfo.getChannelCode());
            }
        }else {
            param.put("channelCode", getNowChannel(request));
        }
        return  rsSkuServiceRepository.querySkuPage(param);
    }

    @RequestMapping(value = "saveResGoodsFromXn.json", name = "增加套餐商品-虚拟")
    @ResponseBody
    public HtmlJsonReBean saveResGoodsFromXn(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Passes flag "xn", so the new goods get origin "0" and type "07".
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResGoodsFromXn", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 获取当前登录用户
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResGoodsFromXn", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark,"xn");
    }

    @RequestMapping(value = "queryResGoodsFromPtFd.json", name = "查询商品分页列表-平台福点")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResGoodsFromPtFd(HttpServletRequest request) {
        // Platform-wide list built with assemMapParam, with only the order and fuzzy flags added.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsResourceGoodsServiceRepository.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "updateResListFromPtFd.json", name = "商品下架-平台福点")
    @ResponseBody
    public HtmlJsonReBean updateResListFromPtFd(String goodsIdStr) {
        // Same single off-sale list call as updateCannelResourceList.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateResListFromPtFd", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsServiceRepository.updateCannelResourceList(getGoodsIdList(goodsIdStr));
    }

}
