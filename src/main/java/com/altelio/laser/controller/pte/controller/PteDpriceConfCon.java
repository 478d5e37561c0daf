/*
 * Serves JSON endpoints under /web/pte/dpriceConf that create, read, update, delete, page and
 * change the state of configuration-detail records, passing most work to
 * PteDpriceConfServiceRepository. Write endpoints copy the tenant code from the request onto each
 * record before delegating. The list endpoints parse a JSON array from the "param" string, and the
 * batch delete splits a comma-separated id string; both batch loops stop at the first failing
 * result. queryDpriceConfClassPage turns a flat page into a tree by linking each record whose
 * DpriceConfValueno equals a parent's DpriceConfValue, with "-1" marking roots. checkDprice also
 * uses PteDpriceServiceRepository to find same-weight settings whose dates overlap the given
 * range, and it reports categories that already have a nonzero configured price.
 */
package com.altelio.laser.controller.pte.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteDpriceConfDomain;
import com.altelio.laser.controller.facade.pte.domain.PteDpriceConfReDomain;
import com.altelio.laser.controller.facade.pte.domain.PteDpriceReDomain;
import com.altelio.laser.controller.facade.pte.repository.PteDpriceConfServiceRepository;
import com.altelio.laser.controller.facade.pte.repository.PteDpriceServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.DateUtils;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.ListUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 全渠道商品分润设置配置明细 资源
 *
 */
@Controller
@RequestMapping(value = "/web/pte/dpriceConf",name="全渠道商品分润设置配置明细")
public class PteDpriceConfCon extends SpringmvcController{
    /**
     * Prefix for the log keys written by every endpoint in this controller.
     */
    private static String CODE = "pte.dpriceConf.con";

    @Autowired
    private PteDpriceConfServiceRepository pteDpriceConfServiceRepository;
    /**
     * Repository for the parent settings; only checkDprice uses it, to read their weights and date
     * ranges.
     */
    @Autowired
    private PteDpriceServiceRepository pteDpriceServiceRepository;

    /**
     * Supplies the context name "dpriceConf" to the SpringmvcController base class.
     */
    @Override
    //设置类别标题
    protected String getContext() {
        return "dpriceConf";
    }

    /**
     * 增加全渠道商品分润设置配置明细
     *
     * @method saveDpriceConf
     * @param pteDpriceConfDomain
     * @return
     */
    @RequestMapping(value = "saveDpriceConf.json", name = "增加全渠道商品分润设置配置明细")
    @ResponseBody
    public HtmlJsonReBean saveDpriceConf(HttpServletRequest request,PteDpriceConfDomain pteDpriceConfDomain) {
        if (null == pteDpriceConfDomain) {
            logger.error(CODE+".saveDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request, so any tenantCode the client sends in the
        // form is overwritten.
        pteDpriceConfDomain.setTenantCode(getTenantCode(request));
        return pteDpriceConfServiceRepository.saveDpriceConf(pteDpriceConfDomain);
    }
    /**
     * Expects param to be a JSON array of PteDpriceConfDomain. Every element is validated before
     * saveDpriceConfBatch runs, so one bad element means nothing is saved.
     */
    @RequestMapping(value = "saveDpriceConfList.json", name = "增加全渠道商品分润设置配置明细")
    @ResponseBody
    public HtmlJsonReBean saveDpriceConfList(HttpServletRequest request,String param) {
        if (null == param) {
            logger.error(CODE+".saveDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param null");
        }
        List<PteDpriceConfDomain> pteDpriceConfDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(param,PteDpriceConfDomain.class);
        // A parse that yields no elements, such as the input "[]", is rejected here before the
        // loop.
        if(ListUtil.isEmpty(pteDpriceConfDomainList)){
            logger.error(CODE+".pteDpriceConfDomainList", "pteDpriceConfDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "pteDpriceConfDomainList null");
        }
        for (PteDpriceConfDomain pteDpriceConfDomain: pteDpriceConfDomainList) {
            // A missing dpriceCode on any element returns an error at once. The batch save comes
            // after this loop, so it is never reached.
            if(StringUtils.isEmpty(pteDpriceConfDomain.getDpriceCode())){
                logger.error(CODE+".DpriceCode", "DpriceCode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "DpriceCode null");
            }
            pteDpriceConfDomain.setTenantCode(getTenantCode(request));
        }
        return pteDpriceConfServiceRepository.saveDpriceConfBatch(pteDpriceConfDomainList);
    }

    /**
     * 获取全渠道商品分润设置配置明细，明细信息
     *
     * @method getDpriceConf
     * @param pteDpriceConfId
     * @return
     */
    @RequestMapping(value = "getDpriceConf.json", name = "获取全渠道商品分润设置配置明细信息")
    @ResponseBody
    public PteDpriceConfReDomain getDpriceConf(Integer pteDpriceConfId) {
        // A blank id gives a null response body instead of an error bean, unlike deleteDpriceConf.
        if (StringUtils.isBlank(pteDpriceConfId)) {
            logger.error(CODE+".getDpriceConf", "param is null");
            return null;
        }
        return pteDpriceConfServiceRepository.getDpriceConf(pteDpriceConfId);
    }

    /**
     * 更新全渠道商品分润设置配置明细
     *
     * @method updateDpriceConf
     * @param pteDpriceConfDomain
     * @return
     */
    @RequestMapping(value = "updateDpriceConf.json", name = "更新全渠道商品分润设置配置明细")
    @ResponseBody
    public HtmlJsonReBean updateDpriceConf(HttpServletRequest request,PteDpriceConfDomain pteDpriceConfDomain) {
        if (null == pteDpriceConfDomain) {
            logger.error(CODE+".updateDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in saveDpriceConf, the tenant code from the request replaces whatever the client
        // sent.
        pteDpriceConfDomain.setTenantCode(getTenantCode(request));
        return pteDpriceConfServiceRepository.updateDpriceConf(pteDpriceConfDomain);
    }

    /**
     * Unlike saveDpriceConfList, this updates records one at a time. Records before a failing or
     * invalid element stay updated; the result is the first failure or the last success.
     */
    @RequestMapping(value = "updateDpriceConfList.json", name = "更新全渠道商品分润设置配置明细")
    @ResponseBody
    public HtmlJsonReBean updateDpriceConfList(HttpServletRequest request,String param) {
        if (null == param) {
            logger.error(CODE+".updateDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param null");
        }
        List<PteDpriceConfDomain> pteDpriceConfDomainList = JsonUtil.buildNonDefaultBinder().getJsonToList(param,PteDpriceConfDomain.class);
        if(ListUtil.isEmpty(pteDpriceConfDomainList)){
            logger.error(CODE+".pteDpriceConfDomainList", "pteDpriceConfDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "pteDpriceConfDomainList null");
        }
        // Only a placeholder: the list is non-empty, so the loop either returns early or assigns
        // this variable at least once.
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        for (PteDpriceConfDomain pteDpriceConfDomain: pteDpriceConfDomainList) {

            // Items earlier in the list have already been updated when this check rejects a later
            // one.
            if(StringUtils.isEmpty(pteDpriceConfDomain.getDpriceCode())){
                logger.error(CODE+".DpriceCode", "DpriceCode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "DpriceCode null");
            }
            pteDpriceConfDomain.setTenantCode(getTenantCode(request));
            htmlJsonReBean = pteDpriceConfServiceRepository.updateDpriceConf(pteDpriceConfDomain);
            // A null or unsuccessful result from the repository ends the loop and is passed back
            // unchanged.
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }
        return htmlJsonReBean;
    }

    /**
     * 删除全渠道商品分润设置配置明细，明细标志
     *
     * @method deleteDpriceConf
     * @param pteDpriceConfId
     * @return
     */
    @RequestMapping(value = "deleteDpriceConf.json", name = "删除全渠道商品分润设置配置明细")
    @ResponseBody
    public HtmlJsonReBean deleteDpriceConf(Integer pteDpriceConfId) {
        if (StringUtils.isBlank(pteDpriceConfId)) {
            logger.error(CODE+".deleteDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return pteDpriceConfServiceRepository.deleteDpriceConf(pteDpriceConfId);
    }
    /**
     * Ids arrive comma-separated. For example, "3, 7,9" deletes 3, then 7, then 9, and trim()
     * allows spaces around each id. An empty or non-numeric token makes Integer.valueOf throw
     * NumberFormatException.
     */
    @RequestMapping(value = "deleteDpriceConfBatch.json", name = "删除全渠道商品分润设置配置明细")
    @ResponseBody
    public HtmlJsonReBean deleteDpriceConfBatch(String pteDpriceConfIdList) {
        if (StringUtils.isBlank(pteDpriceConfIdList)) {
            logger.error(CODE+".deleteDpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // If the string holds only commas, such as ",", split yields no tokens and this default
        // bean is returned without any delete.
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String[] split = pteDpriceConfIdList.split(",");
        for (String s : split) {
            // Deletes happen one by one, so ids before a failure stay deleted.
            htmlJsonReBean = pteDpriceConfServiceRepository.deleteDpriceConf(Integer.valueOf(s.trim()));
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
        }
        return htmlJsonReBean;     }

    /**
     * 查询全渠道商品分润设置配置明细分页列表
     *
     * @method queryDpriceConfPage
     * @return
     */
    @RequestMapping(value = "queryDpriceConfPage.json", name = "查询全渠道商品分润设置配置明细分页列表")
    @ResponseBody
    public SupQueryResult<PteDpriceConfReDomain> queryDpriceConfPage(HttpServletRequest request) {
        // The map is built from the request parameters. Unlike queryDpriceConfClassPage, no
        // tenantCode is added here.
        Map<String, Object> param = assemMapParam(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pteDpriceConfServiceRepository.queryDpriceConfPage(param);
    }

    /**
     * Returns a forest instead of a page: the roots carry their descendants in childList.
     */
    @RequestMapping(value = "queryDpriceConfClassPage.json", name = "查询全渠道商品分润设置配置明细分页列表")
    @ResponseBody
    public List<PteDpriceConfReDomain> queryDpriceConfClassPage(HttpServletRequest request,String dpriceCode) {
        Map<String, Object> param = assemMapParam(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
            // dpriceCode restricts the page to one parent setting, and tenantCode limits it to the
            // caller's tenant.
            param.put("dpriceCode", dpriceCode);
            param.put("tenantCode", getTenantCode(request));
        }

        // The tree is built only from the rows of this one page, so a child on another page is
        // left out.
        SupQueryResult<PteDpriceConfReDomain> supQueryResult = pteDpriceConfServiceRepository.queryDpriceConfPage(param);
        if(null!=supQueryResult&&null!=supQueryResult.getList()&&supQueryResult.getList().size()>0){
                List<PteDpriceConfReDomain> all = supQueryResult.getList();
                ArrayList<PteDpriceConfReDomain> pteDpriceConfReDomainlist = new ArrayList<PteDpriceConfReDomain>();
                for (PteDpriceConfReDomain pteDpriceConf : all) {
                    // Roots are rows whose DpriceConfValueno is "-1". Because equals is called on
                    // that field, every row must carry a non-null value.
                    if(pteDpriceConf.getDpriceConfValueno().equals("-1")){
                        pteDpriceConfReDomainlist.add(pteDpriceConf);
                    }
                }

                // Example: root R has value "A", row S has valueno "A" and value "B", and row T
                // has valueno "B". Then R.childList is [S] and S.childList is [T].
                for (PteDpriceConfReDomain pteDpriceConfReDomain : pteDpriceConfReDomainlist) {
                    //获得子菜单
                    List<PteDpriceConfReDomain> childList = getChild(pteDpriceConfReDomain.getDpriceConfValue(), all);
                    pteDpriceConfReDomain.setChildList(childList);
                }
                return pteDpriceConfReDomainlist;
        }else{
            // An empty page or a null result gives an empty list, never null.
            return new ArrayList<>();
        }

    }

    /**
     * 更新全渠道商品分润设置配置明细状态
     *
     * @method updateDpriceConfState
     * @param pteDpriceConfId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateDpriceConfState.json", name = "更新全渠道商品分润设置配置明细状态")
    @ResponseBody
    public HtmlJsonReBean updateDpriceConfState(String pteDpriceConfId, Integer dataState, Integer oldDataState) {
        // The id arrives as a string and is parsed with Integer.valueOf, so a non-numeric id
        // throws NumberFormatException.
        if (StringUtils.isBlank(pteDpriceConfId)) {
            logger.error(CODE+".updateDpriceConfState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The fourth repository argument is always passed as null from this endpoint.
        return pteDpriceConfServiceRepository.updateDpriceConfState(Integer.valueOf(pteDpriceConfId), dataState, oldDataState, null);
    }


    /**
     * 检测分类是否已配置
     *
     * @method checkDprice
     * @param time1
     * @param time2
     * @param dpriceWeight
     * @param classCodeList
     * @return
     */
    @RequestMapping(value = "checkDprice.json", name = "检测分类是否已配置")
    @ResponseBody
    public HtmlJsonReBean checkDprice(HttpServletRequest request,Date time1,Date time2 ,String dpriceWeight,String classCodeList) {

        // The raw request map is the fallback source of all four inputs when Spring binding leaves
        // any of them null.
        Map<String, Object> paramMap = assemMapParam(request);
        logger.error(CODE+".checkDprice", JsonUtil.buildNonDefaultBinder().toJson(paramMap));

        // If any bound argument is null, all four are re-read from the map, and only when the map
        // has all four keys. The times must match "yyyy-MM-dd HH:mm:ss". A parse failure is logged
        // and swallowed, so the check below rejects the request.
        if(null==time1||null==time2||null==dpriceWeight||null==classCodeList){
            //没传参数
            try {
                if((null!=paramMap.get("time1")&&null!=paramMap.get("time2")&&null!=paramMap.get("dpriceWeight")&&null!=paramMap.get("classCodeList"))){
                    time1 = DateUtils.parseDate(paramMap.get("time1").toString(), "yyyy-MM-dd HH:mm:ss");
                    time2 = DateUtils.parseDate(paramMap.get("time2").toString(), "yyyy-MM-dd HH:mm:ss");
                    dpriceWeight = paramMap.get("dpriceWeight").toString();
                    classCodeList = paramMap.get("classCodeList").toString();
                }
            } catch (Exception e) {
                logger.error(CODE+".checkDprice.error", JsonUtil.buildNonDefaultBinder().toJson(e));
            }
        }
        // Any input still null after the fallback ends the request with ERRORCODE.
        if(null==time1||null==time2||null==dpriceWeight||null==classCodeList){
            logger.error(CODE+".checkDprice","time1:"+time1+"time2:"+time2+",dpriceWeight:"+dpriceWeight+",classCode:"+classCodeList );
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }else{

            // This map is shared by both repository queries. It starts with only tenantCode, and
            // dpriceCode is added later for each overlapping setting.
            HashMap<String, Object> param = new HashMap<>();
            param.put("tenantCode",getTenantCode(request));

            HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
            // Reads the tenant's parent settings. If there are none, the response is a bean built
            // from a message alone, not an ERRORCODE bean.
            SupQueryResult<PteDpriceReDomain> supQueryResult = pteDpriceServiceRepository.queryDpricePage(param);
            if(null==supQueryResult||null==supQueryResult.getList()||supQueryResult.getList().size()<=0){
                htmlJsonReBean = new HtmlJsonReBean("未设置抽佣");
                return htmlJsonReBean;
            }
            List<PteDpriceReDomain> pteDpriceReDomainlist = supQueryResult.getList();
            StringBuffer stringBuffer = new StringBuffer();
            for (PteDpriceReDomain pteDpriceReDomain : pteDpriceReDomainlist) {
                logger.error(CODE, "权重"+pteDpriceReDomain.getDpriceWeight());
                // Only settings with the same weight are compared. Integer.valueOf throws on a
                // non-numeric dpriceWeight, and the exception is not caught here.
                if(pteDpriceReDomain.getDpriceWeight().equals(Integer.valueOf(dpriceWeight))&&!pteDpriceReDomain.getDataState().equals("-1")){
                    logger.error(CODE, "权重相同");
                    //权重相同
                    Date newStartDate = time1;
                    Date newEndDate = time2;
                    Date oldStartDate = pteDpriceReDomain.getDpriceSydate();
                    Date oldEndDate = pteDpriceReDomain.getDpriceEydate();
                    boolean flag = true;
                    // The ranges are disjoint only if the new range ends before the old one starts
                    // or starts after it ends. Touching ends count as overlap: new 5..10 and old
                    // 10..20 give flag true.
                    if((newEndDate.getTime() < oldStartDate.getTime()) || (newStartDate.getTime() > oldEndDate.getTime())){
                        flag = false;
                    }
                    if(flag){
                        logger.error(CODE, "时间重叠");
                        //时间重叠
                        param.put("dpriceCode",pteDpriceReDomain.getDpriceCode());
                        SupQueryResult<PteDpriceConfReDomain> confSupQueryResult = pteDpriceConfServiceRepository.queryDpriceConfPage(param);

                        if(null!=confSupQueryResult&&null!=confSupQueryResult.getList()&&confSupQueryResult.getList().size()>0){

                            for (PteDpriceConfReDomain pteDpriceConfReDomain : confSupQueryResult.getList()) {
                                logger.error(CODE, "DpriceConfPrice:"+pteDpriceConfReDomain.getDpriceConfValue());

                                // classCodeList is split again for each detail row. String.split
                                // never returns null, and it gives at least one element for a
                                // non-empty string.
                                String[] classCodes = classCodeList.split(",");
                                if(null!=classCodes&&classCodes.length>=1){
                                    for (String classCode : classCodes) {
                                        // A detail conflicts when its price is non-null and not
                                        // equal to 0, and its DpriceConfValue equals one of the
                                        // requested class codes.
                                        if(null!=pteDpriceConfReDomain.getDpriceConfPrice()&&!pteDpriceConfReDomain.getDpriceConfPrice().equals(0)&&pteDpriceConfReDomain.getDpriceConfValue().equals(classCode)){
                                            logger.error(CODE+".checkDprice.classCode", classCode);
                                            // The substring check keeps each category name to a
                                            // single message, even when it matches under several
                                            // overlapping settings.
                                            if(!stringBuffer.toString().contains(pteDpriceConfReDomain.getDpriceConfValuen()+"类目,已创建抽佣;")){
                                                stringBuffer.append(pteDpriceConfReDomain.getDpriceConfValuen()+"类目,已创建抽佣;");
                                            }

                                        }
                                    }
                                }


                            }
                        }
                    }
                }
            }
            logger.error(CODE+".checkDprice.stringBuffer", stringBuffer+","+stringBuffer.length());
            // Any collected message makes the response ERRORCODE carrying all messages. Otherwise
            // the default bean created above is returned.
            if (stringBuffer.length()>0||!stringBuffer.toString().equals("")) {
                htmlJsonReBean = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, stringBuffer+"");
            }
            return htmlJsonReBean;
        }

    }

    /**
     * 递归查找子节点
     * @param id
     * @param all
     * @return
     */
    public List<PteDpriceConfReDomain> getChild(String id, List<PteDpriceConfReDomain> all){
        // Collects the rows whose DpriceConfValueno equals id, then recurses on each child's
        // DpriceConfValue. It ends only if following these links never returns to an earlier row.
        List<PteDpriceConfReDomain> childList = new ArrayList<PteDpriceConfReDomain>();
        for (PteDpriceConfReDomain pteDpriceConfReDomain : all) {
            // 遍历所有节点，将上级菜单为父节点id的节点放入子菜单列表中
            if(pteDpriceConfReDomain.getDpriceConfValueno().equals(id))
                childList.add(pteDpriceConfReDomain);
        }
        // 递归
        for (PteDpriceConfReDomain pteDpriceConfReDomain : childList) {
            pteDpriceConfReDomain.setChildList(getChild(pteDpriceConfReDomain.getDpriceConfValue(), all));
        }
        // 如果没有子节点，则返回null
        if (childList.size() == 0) {
            // A leaf's childList is set to null, not to an empty list.
            return null;
        }
        return childList;
    }

}
