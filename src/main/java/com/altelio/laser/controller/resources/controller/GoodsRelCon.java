/*
 * Spring MVC controller that serves JSON endpoints under /web/rs/goodsRel to create, read, update,
 * delete, page through and change the state of goods-related records. Each handler checks its
 * input, logs with the CODE prefix on failure, and passes the call to the autowired
 * RsGoodsOtherServiceRepository, returning its result unchanged. Ids come in as strings and are
 * parsed with Integer.valueOf, so a non-blank non-numeric id throws NumberFormatException, which
 * nothing here catches. The tenant code is always taken from the request; on save, the member code
 * and name are also taken from the user session.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRelDomain;
import com.altelio.laser.controller.facade.rs.domain.RsGoodsRelReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsGoodsOtherServiceRepository;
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
 * 商品其它信息 服务控制器
 */
@Controller
@RequestMapping(value = "/web/rs/goodsRel", name = "商品其它信息")
public class GoodsRelCon extends SpringmvcController {
    /**
     * Prefix for log keys; each handler appends its own method name, e.g.
     * "rs.goodsRel.con.saveGoodsRel".
     */
    private static String CODE = "rs.goodsRel.con";
    
    @Autowired
    private RsGoodsOtherServiceRepository rsGoodsOtherServiceRepository;
    
    protected String getContext() {
        return "goodsRel";
    }
    

    /**
     * 新增商品其它信息
     * 
     * @param request
     * @param goodsRelDomain 商品其它信息信息
     * @return
     */
    @RequestMapping(value = "saveGoodsRel.json", name = "增加商品其它信息")
    @ResponseBody
    public HtmlJsonReBean saveGoodsRel(HttpServletRequest request, RsGoodsRelDomain goodsRelDomain) {
        if (null == goodsRelDomain) {
            logger.error(CODE + ".saveGoodsRel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A session is required on save because the member fields below are filled from it.
        // Without one, the handler returns an error bean and nothing is saved.
        UserSession userSession=getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveGoodsRel", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // These values overwrite any memberCode, memberName or tenantCode sent by the client, so
        // the record belongs to the logged-in user and the request's tenant.
        goodsRelDomain.setMemberCode(userSession.getUserPcode());
        goodsRelDomain.setMemberName(userSession.getUserName());
        goodsRelDomain.setTenantCode(getTenantCode(request));
        return this.rsGoodsOtherServiceRepository.saveGoodsRel(goodsRelDomain);
    }
    
    /**
     * 通过ID查询商品其它信息
     * @param goodsRelId
     * @return
     */
    @RequestMapping(value = "getGoodsRel.json", name = "获取商品其它信息信息")
    @ResponseBody
    public RsGoodsRelDomain getGoodsRel(String goodsRelId) {
        // A blank id gives a null response body, unlike the other handlers, which return an
        // ERRORCODE bean.
        if (StringUtils.isBlank(goodsRelId)) {
            this.logger.error(CODE + ".getGoodsRel", "param is null");
            return null;
        }
        return rsGoodsOtherServiceRepository.getGoodsRel(Integer.valueOf(goodsRelId));
    }
    
    /**
     * 修改商品其它信息 
     * @param request
     * @param goodsRelDomain
     * @return
     */
    @RequestMapping(value = "updateGoodsRel.json", name = "更新商品其它信息")
    @ResponseBody
    public HtmlJsonReBean updateGoodsRel(HttpServletRequest request, RsGoodsRelDomain goodsRelDomain) {
        if (null == goodsRelDomain) {
            logger.error(CODE + ".updateGoodsRel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Unlike save, update needs no session and does not reset the member fields, so they are
        // passed on as the client sent them. Only the tenant code is forced.
        goodsRelDomain.setTenantCode(getTenantCode(request));
        return this.rsGoodsOtherServiceRepository.updateGoodsRel(goodsRelDomain);
    }

    /**
     * 通过ID删除商品其它信息
     * @param goodsRelId
     * @return
     */
    @RequestMapping(value = "deleteGoodsRel.json", name = "删除商品其它信息")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsRel(String goodsRelId) {
        if (StringUtils.isBlank(goodsRelId)) {
            this.logger.error(CODE + ".deleteGoodsRel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.rsGoodsOtherServiceRepository.deleteGoodsRel(Integer.valueOf(goodsRelId));
    }

    /**
     * 根据查询条件分页查询商品其它信息
     * @param request
     * @return
     */
    @RequestMapping(value = "queryGoodsRelPage.json", name = "查询商品其它信息分页列表")
    @ResponseBody
    public SupQueryResult<RsGoodsRelReDomain> queryGoodsRelPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // assemMapParam may return null. In that case no flags are added and null is passed
        // straight to the repository.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.rsGoodsOtherServiceRepository.queryGoodsRelPage(param);
    }

    /**
     * 根据商品其它信息ID更新商品其它信息状态
     * @param goodsRelId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateGoodsRelState.json", name = "更新商品其它信息状态")
    @ResponseBody
    public HtmlJsonReBean updateGoodsRelState(String goodsRelId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(goodsRelId)) {
            logger.error(CODE + ".updateGoodsRelState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // dataState and oldDataState are not checked, so either may reach the repository as null.
        return rsGoodsOtherServiceRepository.updateGoodsRelState(Integer.valueOf(goodsRelId), dataState, oldDataState);
    }
}
