/*
 * Serves the JSON endpoints for auction user-ginfo records: create, read, update, delete, a paged
 * query, a grouped query and a state change. Each endpoint checks its one input, sets the tenant
 * code from the request on writes and returns AtpAuctionUserginfoServiceRepository's result
 * unchanged. The two query endpoints use the same repository page query and differ only in the
 * flags they add to the parameter map.
 */
package com.altelio.laser.controller.atp.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionUserginfoDomain;
import com.altelio.laser.controller.facade.atp.domain.AtAuctionUserginfoReDomain;
import com.altelio.laser.controller.facade.atp.repository.AtpAuctionUserginfoServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/atp/auctionUserginfo", name = "用户关注拼盘")
public class AtpAuctionUserginfoCon  extends SpringmvcController {
    /**
     * Prefix put in front of the method name in log entries for this controller.
     */
    private static String CODE = "atp.auctionUserginfo.con";

    @Autowired
    private AtpAuctionUserginfoServiceRepository atpAuctionUserginfoServiceRepository;

    /**
     * Gives the SpringmvcController base class the context name "auctionUserginfo".
     */
    @Override
    protected String getContext() {
        return "auctionUserginfo";
    }

    @RequestMapping(value = "saveAuctionUserginfo.json", name = "增加用户关注拼盘")
    @ResponseBody
    public HtmlJsonReBean saveAuctionUserginfo(HttpServletRequest request, AtAuctionUserginfoDomain atAuctionUserginfoDomain) {
        if(null == atAuctionUserginfoDomain){
            logger.error(CODE + ".saveAuctionUserginfo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        atAuctionUserginfoDomain.setTenantCode(getTenantCode(request));
        return atpAuctionUserginfoServiceRepository.saveatAuctionUserginfo(atAuctionUserginfoDomain);
    }

    @RequestMapping(value = "getAuctionUserginfo.json", name = "获取用户关注拼盘信息")
    @ResponseBody
    public AtAuctionUserginfoReDomain getAuctionUserginfo(Integer auctionUserginfoId) {
        if(StringUtils.isBlank(auctionUserginfoId)){
            logger.error(CODE + ".getAuctionUserginfo", "param is null");
            return null;
        }
        return atpAuctionUserginfoServiceRepository.getatAuctionUserginfo(auctionUserginfoId);
    }

    @RequestMapping(value = "updateAuctionUserginfo.json", name = "更新用户关注拼盘")
    @ResponseBody
    public HtmlJsonReBean updateAuctionUserginfo(HttpServletRequest request, AtAuctionUserginfoDomain atAuctionUserginfoDomain) {
        if(null == atAuctionUserginfoDomain){
            logger.error(CODE + ".updateAuctionUserginfo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        atAuctionUserginfoDomain.setTenantCode(getTenantCode(request));
        return atpAuctionUserginfoServiceRepository.updateatAuctionUserginfo(atAuctionUserginfoDomain);
    }

    @RequestMapping(value = "deleteAuctionUserginfo.json", name = "删除用户关注拼盘")
    @ResponseBody
    public HtmlJsonReBean deleteAuctionUserginfo(Integer auctionUserginfoId) {
        if(StringUtils.isBlank(auctionUserginfoId)){
            logger.error(CODE + ".deleteAuctionUserginfo", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return atpAuctionUserginfoServiceRepository.deleteatAuctionUserginfo(auctionUserginfoId);
    }

    @RequestMapping(value = "queryAuctionUserginfoPage.json", name = "查询用户关注拼盘分页列表")
    @ResponseBody
    public SupQueryResult<AtAuctionUserginfoReDomain> queryAuctionUserginfoPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return atpAuctionUserginfoServiceRepository.queryatAuctionUserginfoPage(param);
    }

    @RequestMapping(value = "updateAuctionUserginfoState.json", name = "更新用户关注拼盘状态")
    @ResponseBody
    public HtmlJsonReBean updateAuctionUserginfoState(String auctionUserginfoId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(auctionUserginfoId)){
            logger.error(CODE + ".updateAuctionUserginfoState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return atpAuctionUserginfoServiceRepository.updateatAuctionUserginfoState(Integer.valueOf(auctionUserginfoId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "queryAuctionUserginfoGroup.json", name = "查询用户关注拼盘分页列表（不用）")
    @ResponseBody
    public SupQueryResult<AtAuctionUserginfoReDomain> queryAuctionUserginfoGroup(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy",true);
        }
        param.put("group",true);
        return atpAuctionUserginfoServiceRepository.queryatAuctionUserginfoPage(param);
    }
}
