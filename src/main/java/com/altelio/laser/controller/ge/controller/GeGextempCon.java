/*
 * Exposes JSON endpoints that create, read, update, delete and page through schedule templates and
 * their detail nodes, forwarding each call to GeGextempServiceRepository after basic argument
 * checks. Request data is bound into domain objects or ids, and tenant code or member identity is
 * taken from the request or session before saving. Deletes first resolve a template's pntreeCode
 * and refuse while resource goods under that pntreeCode exist for the tenant. Classtree lookups
 * chain classtree code to the classtree's pntreeCode, then to the first matching template, then to
 * that template's nodes; the project variant also flags nodes that have operation records for a
 * given bill and bill number.
 */
package com.altelio.laser.controller.ge.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.ge.domain.GeGextempDomain;
import com.altelio.laser.controller.facade.ge.domain.GeGextempListDomain;
import com.altelio.laser.controller.facade.ge.domain.GeGextempListReDomain;
import com.altelio.laser.controller.facade.ge.domain.GeGextempOpReDomain;
import com.altelio.laser.controller.facade.ge.domain.GeGextempReDomain;
import com.altelio.laser.controller.facade.ge.repository.GeGextempOpServiceRepository;
import com.altelio.laser.controller.facade.ge.repository.GeGextempServiceRepository;
import com.altelio.laser.controller.facade.rs.domain.RsClasstreeReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsClasstreeServiceRepository;
import com.altelio.laser.controller.facade.rs.repository.RsResourceGoodsServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>Title:GeGextempCon</p>
 * <p>Description:进度模板设置服务接口</p>
 */
@Controller
@RequestMapping(value = "/web/ge/geGextemp", name = "进度模板设置服务")
public class GeGextempCon extends SpringmvcController {
    /**
     * Prefix for log keys, so a failed save logs under "ge.geGextemp.con.saveGeGextemp".
     */
    private static String CODE = "ge.geGextemp.con";

    @Autowired
    private GeGextempServiceRepository geGextempServiceRepository;
    @Autowired
    private RsResourceGoodsServiceRepository rsResourceGoodsServiceRepository;
    @Autowired
    private RsClasstreeServiceRepository rsClasstreeServiceRepository;
    @Autowired
    private GeGextempOpServiceRepository geGextempOpServiceRepository;

    /**
     * Context name this controller reports to its SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "geGextemp";
    }

    @RequestMapping(value = "saveGeGextemp.json", name = "增加进度模板设置服务")
    @ResponseBody
    public HtmlJsonReBean saveGeGextemp(HttpServletRequest request,  GeGextempDomain geGextempDomain) {
        // A missing bound object yields an error bean with message "null" instead of reaching the
        // repository.
        if (null == geGextempDomain) {
            this.logger.error(CODE + ".saveGeGextemp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Owner fields are overwritten from the logged-in user, so any memberCode or memberName
        // sent by the client is replaced.
        UserSession userSession = getUserSession( request );
        geGextempDomain.setMemberCode(userSession.getUserPcode());
        geGextempDomain.setMemberName(userSession.getUserName());
        return geGextempServiceRepository.saveGextemp(geGextempDomain);
    }

    @RequestMapping(value = "getGeGextemp.json", name = "获取进度模板设置服务信息")
    @ResponseBody
    public GeGextempReDomain getGeGextemp(Integer gextempId) {
        // A missing id returns null, so the JSON response carries no template rather than an error
        // bean.
        if (StringUtils.isBlank(gextempId)) {
            this.logger.error(CODE + ".getGeGextemp", "param is null");
            return null;
        }
        return geGextempServiceRepository.getGextemp(gextempId);
    }

    @RequestMapping(value = "updateGeGextemp.json", name = "更新进度模板设置服务")
    @ResponseBody
    public HtmlJsonReBean updateGeGextemp(HttpServletRequest request, GeGextempDomain geGextempDomain) {
        if (null == geGextempDomain) {
            this.logger.error(CODE + ".updateGeGextemp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant code always comes from the request context, replacing any tenantCode the client
        // bound into the object.
        geGextempDomain.setTenantCode(getTenantCode(request));
        return geGextempServiceRepository.updateGextemp(geGextempDomain);
    }

    @RequestMapping(value = "deleteGeGextemp.json", name = "删除进度模板设置服务")
    @ResponseBody
    public HtmlJsonReBean deleteGeGextemp(HttpServletRequest request, Integer gextempId) {
        if (StringUtils.isBlank(gextempId)) {
            this.logger.error(CODE + ".deleteGeGextemp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The template is loaded first because the link check needs its pntreeCode; an unknown id
        // or a template without pntreeCode ends with an error bean and nothing is deleted.
        GeGextempReDomain geGextempReDomain = geGextempServiceRepository.getGextemp( gextempId );
        if(null == geGextempReDomain || StringUtils.isBlank( geGextempReDomain.getPntreeCode())){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Resource goods are looked up in the caller's tenant under the template's pntreeCode; if
        // the returned page lists at least one, the delete is refused with the "linked to a
        // project" message.
        Map<String,Object> param = new HashMap<>();
        param.put( "pntreeCode" , geGextempReDomain.getPntreeCode() );
        param.put( "tenantCode" , getTenantCode( request ) );
        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = rsResourceGoodsServiceRepository.queryResourceGoodsPage( param );
        if( null != rsResourceGoodsReDomainList.getList() && rsResourceGoodsReDomainList.getList().size() > 0 ){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"进度已被项目关联，请勿删除！");
        }
        return geGextempServiceRepository.deleteGextemp(gextempId);
    }

    @RequestMapping(value = "queryGeGextempPage.json", name = "查询进度模板设置服务分页列表")
    @ResponseBody
    public SupQueryResult<GeGextempReDomain> queryGeGextempPage(HttpServletRequest request) {
        // Paging filters come from the request parameters; "order" and "fuzzy" are switched on
        // only when a parameter map exists, otherwise null is passed through unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return geGextempServiceRepository.queryGextempPage(param);
    }

    @RequestMapping(value = "updateGeGextempState.json", name = "更新进度模板设置服务状态")
    @ResponseBody
    public HtmlJsonReBean updateGeGextempState(String gextempId, Integer dataState,Integer oldDataState) {
        if (StringUtils.isBlank(gextempId)) {
            this.logger.error(CODE + ".updateGeGextempState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return geGextempServiceRepository.updateGextempState(Integer.valueOf( gextempId ), dataState, oldDataState);
    }

    @RequestMapping(value = "queryGeGextempListByGextempCode.json", name = "根据进度CODE查询节点")
    @ResponseBody
    public SupQueryResult<GeGextempListReDomain> queryGeGextempListByGextempCode(HttpServletRequest request, String gextempCode) {
        if (StringUtils.isBlank(gextempCode)) {
            this.logger.error(CODE + ".queryGeGextempListByGextempCode", "param is null");
            return null;
        }
        // Lists the nodes of one template, limited to the caller's tenant; a blank code returns
        // null.
        Map<String,Object> map = new HashMap<>(  );
        map.put( "gextempCode" , gextempCode );
        map.put( "tenantCode" , getTenantCode( request ) );
        return geGextempServiceRepository.queryGextempListPage( map );
    }

    @RequestMapping(value = "saveGeGextempList.json", name = "进度模板设置明细新增")
    @ResponseBody
    public HtmlJsonReBean saveGeGextempList(HttpServletRequest request, GeGextempListDomain geGextempListDomain) {
        if (null == geGextempListDomain) {
            this.logger.error(CODE + ".saveGeGextempList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Nodes are saved under the tenant of the current request.
        geGextempListDomain.setTenantCode(getTenantCode(request));
        return geGextempServiceRepository.saveGextempList(geGextempListDomain);
    }

    @RequestMapping(value = "getGeGextempList.json", name = "获取进度模板设置明细")
    @ResponseBody
    public GeGextempListReDomain getGeGextempList(Integer gextempListId) {
        if (StringUtils.isBlank(gextempListId)) {
            this.logger.error(CODE + ".getGeGextempList", "param is null");
            return null;
        }
        return geGextempServiceRepository.getGextempList(gextempListId);
    }

    @RequestMapping(value = "updateGeGextempList.json", name = "更新进度模板设置明细")
    @ResponseBody
    public HtmlJsonReBean updateGeGextempList(HttpServletRequest request, GeGextempListDomain geGextempListDomain) {
        if (null == geGextempListDomain) {
            this.logger.error(CODE + ".updateGeGextempList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Tenant code is overwritten from the request before the node update.
        geGextempListDomain.setTenantCode(getTenantCode(request));
        return geGextempServiceRepository.updateGextempList(geGextempListDomain);
    }

    @RequestMapping(value = "deleteGeGextempList.json", name = "删除进度模板设置明细")
    @ResponseBody
    public HtmlJsonReBean deleteGeGextempList(HttpServletRequest request, Integer gextempListId) {
        if (StringUtils.isBlank(gextempListId)) {
            this.logger.error(CODE + ".deleteGeGextempList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Deleting a node walks node, then its gextempCode, then the owning template, then that
        // template's pntreeCode.
        GeGextempListReDomain geGextempListReDomain = geGextempServiceRepository.getGextempList( gextempListId );
        if(null == geGextempListReDomain || StringUtils.isBlank( geGextempListReDomain.getGextempCode() )){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The link check uses the owning template's pntreeCode, so a node cannot be deleted while
        // any resource goods reference that template's tree, regardless of which node they use.
        GeGextempReDomain geGextempReDomain = geGextempServiceRepository.getGextempByCode( getTenantCode( request ),geGextempListReDomain.getGextempCode() );
        Map<String,Object> param = new HashMap<>();
        param.put( "pntreeCode" , geGextempReDomain.getPntreeCode() );
        param.put( "tenantCode" , getTenantCode( request ) );
        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = rsResourceGoodsServiceRepository.queryResourceGoodsPage( param );
        if( null != rsResourceGoodsReDomainList.getList() && rsResourceGoodsReDomainList.getList().size() > 0 ){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"进度节点已被项目关联，请勿删除！");
        }
        return geGextempServiceRepository.deleteGextempList(gextempListId);
    }

    @RequestMapping(value = "queryGeGextempListPage.json", name = "查询进度模板设置明细分页列表")
    @ResponseBody
    public SupQueryResult<GeGextempListReDomain> queryGeGextempListPage(HttpServletRequest request) {
        // Same parameter assembly as the template paging endpoint, applied to nodes.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return geGextempServiceRepository.queryGextempListPage(param);
    }

    @RequestMapping(value = "updateGeGextempListState.json", name = "更新进度模板设置明细状态")
    @ResponseBody
    public HtmlJsonReBean updateGeGextempListState(String gextempListId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(gextempListId)) {
            this.logger.error(CODE + ".updateGeGextempListState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Parsing works as in updateGeGextempState: text id to Integer, with a
        // NumberFormatException on non-numeric input.
        return geGextempServiceRepository.updateGextempListState(Integer.valueOf(gextempListId), dataState, oldDataState);
    }

    @RequestMapping(value = "queryGeGextempListByGextempListCode.json", name = "根据节点CODE查询所有节点")
    @ResponseBody
    public SupQueryResult<GeGextempListReDomain> queryGeGextempOpByGextempList(HttpServletRequest request, String gextempListCode) {
        if (StringUtils.isBlank(gextempListCode)) {
            return null;
        }
        // Resolves one node by its code in the caller's tenant, then returns every node of the
        // same template, including the node itself.
        GeGextempListReDomain geGextempListReDomain = geGextempServiceRepository.getGextempListByCode(getTenantCode(request), gextempListCode);
        if (null == geGextempListReDomain) {
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("gextempCode", geGextempListReDomain.getGextempCode());
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<GeGextempListReDomain> supQueryResult = geGextempServiceRepository.queryGextempListPage(param);
        // An empty or missing node page is reported as null rather than as an empty result.
        if( null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0 ){
            return supQueryResult;
        }
        return null;
    }

    @RequestMapping(value = "queryGeGextempListByClasstreeCode.json", name = "根据分类CODE查询所有节点")
    @ResponseBody
    public SupQueryResult<GeGextempListReDomain> queryGeGextempListByClasstreeCode(HttpServletRequest request, String classtreeCode) {
        // Identical to the project variant below; both run fetchGextempList.
        return fetchGextempList( request,classtreeCode );
    }

    @RequestMapping(value = "queryGexByParamsFromPro.json", name = "根据分类CODE,业务号码,业务流水号码查询节点-项目")
    @ResponseBody
    public SupQueryResult<GeGextempListReDomain> queryGeByParamsFromPro(HttpServletRequest request, String classtreeCode,String gextempOpBill,String gextempOpBillno) {
        // A blank classtree code or an unknown classtree ends the lookup with null.
        if (StringUtils.isBlank(classtreeCode)) {
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("classtreeCode", classtreeCode);
        param.put("tenantCode", getTenantCode(request));
        RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeServiceRepository.getClasstreeByCode(param);
        if (null == rsClasstreeReDomain) {
            return null;
        }
        // The same map is reused, so removing classtreeCode leaves the template query filtered by
        // tenantCode and pntreeCode only.
        param.remove( "classtreeCode" );
        param.put("pntreeCode", rsClasstreeReDomain.getPntreeCode());
        SupQueryResult<GeGextempReDomain> reDomainSupQueryResult = geGextempServiceRepository.queryGextempPage(param);
        if( null != reDomainSupQueryResult && null != reDomainSupQueryResult.getList() && reDomainSupQueryResult.getList().size() > 0 ){
            // Only the first template on the returned page is used; any further templates under
            // the same pntreeCode are ignored.
            GeGextempReDomain geGextempReDomain = reDomainSupQueryResult.getList().get( 0 );
            // pntreeCode is swapped for gextempCode so the node query filters by tenant and
            // template.
            param.remove( "pntreeCode" );
            param.put("gextempCode", geGextempReDomain.getGextempCode());
            SupQueryResult<GeGextempListReDomain> supQueryResult = geGextempServiceRepository.queryGextempListPage(param);
            // Collects the node codes already recorded for this bill; missing bill data or no
            // records returns the nodes with their flags untouched.
            Map<String,Object> rMap = fetchGextempOp(gextempOpBill,gextempOpBillno,getTenantCode(request));
            if(null == rMap || rMap.isEmpty()){
                return supQueryResult;
            }
            if( null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0 ){
                // Each node is cleared first, then flagged when its code is a key of the recorded
                // set; with records for "N1" only, node N1 gets true and node N2 gets false.
                for( GeGextempListReDomain geGextempListReDomain : supQueryResult.getList() ){
                    geGextempListReDomain.setFlag( false );
                    if( geGextempListReDomain.getGextempListCode().equals( rMap.get(geGextempListReDomain.getGextempListCode()) ) ){
                        geGextempListReDomain.setFlag( true );
                    }
                }
                return supQueryResult;
            }
        }
        // Reached when no template matches the classtree's pntreeCode, or when recorded codes
        // exist but the template has no nodes.
        return null;
    }

    /**
     * Builds a lookup of node codes that have operation records for one bill and bill number in
     * the tenant; both values must be non-blank, otherwise null is returned.
     */
    private Map<String, Object> fetchGextempOp(String gextempOpBill, String gextempOpBillno, String tenantCode) {
        if(StringUtils.isBlank( gextempOpBill ) || StringUtils.isBlank( gextempOpBillno )){
            return null;
        }
        Map<String, Object> reParam = new HashMap<>(  );
        Map<String, Object> param = new HashMap<>(  );
        param.put( "gextempOpBill" , gextempOpBill );
        param.put( "gextempOpBillno" , gextempOpBillno );
        param.put( "tenantCode" , tenantCode );
        param.put( "order" , true );
        // Records are requested newest node number first, but the result is keyed by node code, so
        // duplicate records for a node collapse into one entry and the order does not matter.
        param.put( "orderStr" , "GEXTEMP_LIST_NO desc" );
        SupQueryResult<GeGextempOpReDomain> result = geGextempOpServiceRepository.queryGextempOpPage( param );
        if( null == result || null == result.getList() || result.getList().size() <= 0 ){
            return null;
        }
        for( GeGextempOpReDomain geGextempOpReDomain : result.getList() ){
            // Each code maps to itself so callers can test membership by comparing a node's code
            // with the value stored under it.
            reParam.put( geGextempOpReDomain.getGextempListCode(), geGextempOpReDomain.getGextempListCode() );
        }
        return reParam;
    }

    @RequestMapping(value = "queryGeGextempListByClasstreeCodeFromPro.json", name = "根据分类CODE查询所有节点-项目")
    @ResponseBody
    public SupQueryResult<GeGextempListReDomain> queryGeGextempListByClasstreeCodeFromPro(HttpServletRequest request, String classtreeCode) {
        // Same lookup as queryGeGextempListByClasstreeCode, exposed under a separate project URL.
        return fetchGextempList( request,classtreeCode );
    }

    /**
     * Public shared lookup: classtree code to the classtree's pntreeCode, to the first template
     * under it, to that template's nodes, always within the request's tenant.
     */
    public SupQueryResult<GeGextempListReDomain> fetchGextempList(HttpServletRequest request,String classtreeCode){
        if (StringUtils.isBlank(classtreeCode)) {
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("classtreeCode", classtreeCode);
        param.put("tenantCode", getTenantCode(request));
        // The classtree is looked up with both classtreeCode and tenantCode, so codes from another
        // tenant resolve to null.
        RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeServiceRepository.getClasstreeByCode(param);
        if (null == rsClasstreeReDomain) {
            return null;
        }
        param.remove( "classtreeCode" );
        param.put("pntreeCode", rsClasstreeReDomain.getPntreeCode());
        SupQueryResult<GeGextempReDomain> reDomainSupQueryResult = geGextempServiceRepository.queryGextempPage(param);
        // Unlike the other node queries, the node page is returned as it comes from the
        // repository, even when empty; null is returned only when no template is found.
        if( null != reDomainSupQueryResult && null != reDomainSupQueryResult.getList() && reDomainSupQueryResult.getList().size() > 0 ){
            GeGextempReDomain geGextempReDomain = reDomainSupQueryResult.getList().get( 0 );
            param.remove( "pntreeCode" );
            param.put("gextempCode", geGextempReDomain.getGextempCode());
            SupQueryResult<GeGextempListReDomain> supQueryResult = geGextempServiceRepository.queryGextempListPage(param);
            return supQueryResult;
        }
        return null;
    }

}
