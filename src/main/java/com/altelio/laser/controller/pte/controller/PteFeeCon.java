/*
 * Serves JSON endpoints under /web/pte/ptefee for fee (分润设置) records: save, get, update, delete,
 * page query, state update and a cache query. Each endpoint is a thin pass-through to
 * PteFeeServiceRepository. Save and update first stamp the record with the tenant code from the
 * request. The id-based endpoints take the id as a string and parse it with Integer.valueOf, so a
 * non-numeric id throws NumberFormatException.
 */
package com.altelio.laser.controller.pte.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.pte.domain.PteFeeDomain;
import com.altelio.laser.controller.facade.pte.domain.PteFeeReDomain;
import com.altelio.laser.controller.facade.pte.repository.PteFeeServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 分润设置 资源
 *
 */
@Controller
@RequestMapping(value = "/web/pte/ptefee",name="分润设置")
public class PteFeeCon extends SpringmvcController{
    /**
     * Prefix for the log keys written by the endpoints below.
     */
    private static String CODE = "pte.ptefee.con";
   
    @Autowired
    private PteFeeServiceRepository pteFeeServiceRepository;

    /**
     * Supplies the context name "ptefee" to the SpringmvcController base class.
     */
    @Override
    //设置类别标题
    protected String getContext() {
        return "ptefee";
    }
     
    /**
     * 增加分润设置
     *
     * @method savePteFee
     * @param ptefeeDomain
     * @return
     */
    @RequestMapping(value = "savePteFee.json", name = "增加分润设置")
    @ResponseBody
    public HtmlJsonReBean savePteFee(HttpServletRequest request,PteFeeDomain ptefeeDomain) {
        if (null == ptefeeDomain) {
            logger.error(CODE+".savePteFee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The request's tenant code replaces any tenantCode bound from the form.
        ptefeeDomain.setTenantCode(getTenantCode(request));
        return pteFeeServiceRepository.saveFee(ptefeeDomain);
    }

    /**
     * 获取分润设置，明细信息
     *
     * @method getPteFee
     * @param feeId
     * @return
     */
    @RequestMapping(value = "getPteFee.json", name = "获取分润设置信息")
    @ResponseBody
    public PteFeeReDomain getPteFee(String feeId) {
        // A blank id gives a null response body; the delete and state endpoints return an error
        // bean instead.
        if (StringUtils.isBlank(feeId)) {
            logger.error(CODE+".getPteFee", "param is null");
            return null;
        }
        return pteFeeServiceRepository.getFee(Integer.valueOf(feeId));
    }

    /**
     * 更新分润设置
     *
     * @method updatePteFee
     * @param ptefeeDomain
     * @return
     */
    @RequestMapping(value = "updatePteFee.json", name = "更新分润设置")
    @ResponseBody
    public HtmlJsonReBean updatePteFee(HttpServletRequest request,PteFeeDomain ptefeeDomain) {
        if (null == ptefeeDomain) {
            logger.error(CODE+".updatePteFee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in savePteFee, the tenant is always taken from the request.
        ptefeeDomain.setTenantCode(getTenantCode(request));
        return pteFeeServiceRepository.updateFee(ptefeeDomain);
    }

    /**
     * 删除分润设置，明细标志
     *
     * @method deletePteFee
     * @param feeId
     * @return
     */
    @RequestMapping(value = "deletePteFee.json", name = "删除分润设置")
    @ResponseBody
    public HtmlJsonReBean deletePteFee(String feeId) {
        if (StringUtils.isBlank(feeId)) {
            logger.error(CODE+".deletePteFee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id must parse as an integer, or Integer.valueOf throws before the repository is
        // called.
        return pteFeeServiceRepository.deleteFee(Integer.valueOf(feeId));
    }

    /**
     * 查询分润设置分页列表
     *
     * @method queryPteFeePage
     * @return
     */
    @RequestMapping(value = "queryPteFeePage.json", name = "查询分润设置分页列表")
    @ResponseBody
    public SupQueryResult<PteFeeReDomain> queryPteFeePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // Adds the order and fuzzy flags to the request-derived map. No tenantCode is added here.
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return pteFeeServiceRepository.queryFeePage(param);
    }

    /**
     * 更新分润设置状态
     *
     * @method updatePteFeeState
     * @param feeId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updatePteFeeState.json", name = "更新分润设置状态")
    @ResponseBody
    public HtmlJsonReBean updatePteFeeState(String feeId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(feeId)) {
            logger.error(CODE+".updatePteFeeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // dataState and oldDataState are passed on unchecked and may be null.
        return pteFeeServiceRepository.updateFeeState(Integer.valueOf(feeId), dataState, oldDataState);
    }
    /**
     * 分润配置 缓存
     *
     * @method queryFeeSettingCache
     * @return
     */
    @RequestMapping(value = "queryFeeSettingCache.json", name = "分润配置缓存")
    @ResponseBody
    public HtmlJsonReBean queryFeeSettingCache() {
        // Takes no parameters and no tenant, and returns the repository's result unchanged.
        return pteFeeServiceRepository.queryFeeSettingCache();
    }
}
