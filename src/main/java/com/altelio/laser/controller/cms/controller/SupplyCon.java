/*
 * Spring MVC endpoints under /web/cms/supply for creating, editing, reading and listing
 * supply-and-demand posts, plus two review paths that record state changes. Create, update, read
 * and list calls go straight to CmsSupplyServiceRepository. applyBack is the back-office review:
 * it takes the reviewing admin from the session and, for apply states 2 and 3, stores a push
 * message for the post's owner through ImsgPushmsgServiceRepository before it saves the review
 * record. applyFront saves a front-end review record with no session lookup and no message.
 */
package com.altelio.laser.controller.cms.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.cms.domain.CmsSupplyApplyDomain;
import com.altelio.laser.controller.facade.cms.domain.CmsSupplyDomain;
import com.altelio.laser.controller.facade.cms.repository.CmsSupplyServiceRepository;
import com.altelio.laser.controller.facade.imsg.domain.ImsgPushmsgDomain;
import com.altelio.laser.controller.facade.imsg.repository.ImsgPushmsgServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;
import com.talvibex.laser.service.suppercore.transformer.SupQueryResult;
import com.talvibex.laser.service.tool.json.JSONObject;
import com.talvibex.laser.service.tool.util.JsonUtil;
import com.talvibex.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 供需信息
 */
@Controller
@RequestMapping(value = "/web/cms/supply", name = "supply供求信息服务")
public class SupplyCon extends SpringmvcController {

    /**
     * Log key prefix, joined with the method name in error logs.
     */
    private static String CODE = "cms.supply.con";

    @Autowired
    private CmsSupplyServiceRepository cmsSupplyServiceRepository;
    /**
     * Used only by applyBack, to store the review notice.
     */
    @Autowired
    private ImsgPushmsgServiceRepository imsgPushmsgServiceRepository;

    protected String getContext() {
        return "supply";
    }

    @RequestMapping(value = "saveSupply.json", name = "增加supply服务")
    @ResponseBody
    public HtmlJsonReBean saveSupply(HttpServletRequest request, CmsSupplyDomain cmsSupplyDomain) {
        // A missing domain returns an error bean with the text "null" before any logging or
        // saving.
        if (null == cmsSupplyDomain) {
            logger.error(CODE + ".saveSupply", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        logger.debug(".saveSupply cmsSupplyDomain = ", cmsSupplyDomain);
        return cmsSupplyServiceRepository.saveSupply(cmsSupplyDomain);
    }
    @RequestMapping(value = "updateSupply.json", name = "修改supply服务")
    @ResponseBody
    public HtmlJsonReBean updateSupply(HttpServletRequest request, CmsSupplyDomain cmsSupplyDomain) {
        if (null == cmsSupplyDomain) {
            logger.error(CODE + ".updateSupply", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        logger.debug(".updateSupply cmsSupplyDomain = ", cmsSupplyDomain);
        return cmsSupplyServiceRepository.updateSupply(cmsSupplyDomain);
    }
    @RequestMapping(value = "getSupply.json", name = "获取supply信息")
    @ResponseBody
    public CmsSupplyDomain getSupply(Integer supplyId) {
        logger.debug(".getSupply supplyId = ", supplyId);
        // A blank id returns null at once, without touching the repository.
        if (StringUtils.isBlank(supplyId)) {
            logger.error(CODE + ".getSupply", "param is null");
            return null;
        }
        return cmsSupplyServiceRepository.getSupply(supplyId);
    }

    /**
     * Back-office review of a supply post; the apply state decides whether a notice is sent, and
     * the review record is saved either way.
     */
    @RequestMapping(value = "applyBack.json", name = "后台审核服务")
    @ResponseBody
    public HtmlJsonReBean applyBack(HttpServletRequest request, CmsSupplyApplyDomain cmsSupplyApplyDomain) {
        if (null == cmsSupplyApplyDomain) {
            logger.error(CODE + ".applyBack", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        logger.debug(".applyBack cmsSupplyApplyDomain = ", cmsSupplyApplyDomain);

        // The reviewer comes from the current session: its user id is recorded as the apply admin,
        // and its tenant code is set on the push message.
        UserSession userSession = getUserSession(request);
        Integer userId = userSession.getUserId();
        String tenantCode = userSession.getTenantCode();
        cmsSupplyApplyDomain.setApplyAdminId(userId);

        // flag is set only for state 2 (the rejection text) or 3 (the approval text); any other
        // state skips the notice and goes straight to the save at the end.
        boolean flag = false;
        Integer appState = cmsSupplyApplyDomain.getApplyState();
        String context = "";
        if (appState == 2){
            flag = true;
            context = "您发布的供需信息审核已被拒绝，请打开供需中心查看详情。";
        }

        if (appState == 3){
            flag = true;
            context = "您发布的供需信息审核已经通过，请打开供需中心查看详情。";
        }

        if (flag){
            // The post is reloaded by id to find its owner code, which becomes the message
            // recipient.
            CmsSupplyDomain cmsSupplyDomain = cmsSupplyServiceRepository.getSupply(cmsSupplyApplyDomain.getSupplyId());

            ImsgPushmsgDomain imsgPushmsgDomain = new ImsgPushmsgDomain();
            // 消息主题
            imsgPushmsgDomain.setPushmsgSubject("消息主题");
            // 消息编码
            String uuid = UUID.randomUUID().toString().replace("-", "").toLowerCase();
            imsgPushmsgDomain.setPushmsgCode(uuid);

            // Extension payload: recipients and parameters are each turned into JSON strings and
            // stored in this map, which is then serialized again, so pushmsgExp holds JSON nested
            // in JSON.
            Map<String, Object> map = new HashMap<>();
            map.put("mnslistBustype", "smail");
            map.put("imsgSuserCode", "sys");
            Map<String, Object> receiverMap = new HashMap<>();
            receiverMap.put("name", "all");
            receiverMap.put("code", "all");
            List<Map<String, Object>> receiverList = new ArrayList<>();
            receiverList.add(receiverMap);
            JsonUtil jsonUtil = JsonUtil.buildNormalBinder();
            map.put("receiverList", jsonUtil.toJson(receiverList));
            Map<String, Object> paramMap = new HashMap<>();
            // The content parameter carries the same review text that becomes the message body
            // below.
            paramMap.put("content", context);
            paramMap.put("appName", "001");
            paramMap.put("title", "审核消息");
            paramMap.put("date", new Date());
            map.put("paramMap", jsonUtil.toJson(paramMap));
            map.put("imsgSuserName", "sys");
            map.put("mnsMsgType", "0");
            map.put("pushmsgSenddate", new Date());
            JSONObject pushmsgExp = new JSONObject(map);
            String json = pushmsgExp.object2json();
            imsgPushmsgDomain.setPushmsgExp(json);
            //  发送者编码
            imsgPushmsgDomain.setPushmsgSuserCode("sys");
            //  发送者名称
            imsgPushmsgDomain.setPushmsgSuserName("sys");
            //  接受者编码
            String userPcode = cmsSupplyDomain.getUserPcode();

            logger.debug("userPcode====" + userPcode);
            // A null or empty owner code falls back to the recipient "all"; otherwise the owner
            // code is used as both the recipient code and the recipient name.
            if (userPcode == null ||  "".equals(userPcode)) {
                imsgPushmsgDomain.setPushmsgAuserCode("all");
                imsgPushmsgDomain.setPushmsgAuserName("all");
            }else{
                imsgPushmsgDomain.setPushmsgAuserCode(userPcode);
                imsgPushmsgDomain.setPushmsgAuserName(userPcode);
            }
            //  消息发送日期
            imsgPushmsgDomain.setPushmsgSenddate(new Date());
            //  租户编码
            imsgPushmsgDomain.setTenantCode(tenantCode);
            //  推送内容 正文内容
            imsgPushmsgDomain.setPushmsgContent(context);
            // Instant push and push count both start at 0 for a newly stored message.
            imsgPushmsgDomain.setHasInstantPush(0);
            //推送次数
            imsgPushmsgDomain.setPushCount(0);
            imsgPushmsgServiceRepository.savePushmsg(imsgPushmsgDomain);
        }
        // The review record goes through the same saveSupply call as a new post, after any notice
        // has been stored.
        return cmsSupplyServiceRepository.saveSupply(cmsSupplyApplyDomain);
    }

    @RequestMapping(value = "applyFront.json", name = "前台上架下架刪除服务")
    @ResponseBody
    public HtmlJsonReBean applyFront(HttpServletRequest request, CmsSupplyApplyDomain cmsSupplyApplyDomain) {
        if (null == cmsSupplyApplyDomain) {
            logger.error(CODE + ".applyFront", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        logger.debug(".applyFront cmsSupplyApplyDomain = ", cmsSupplyApplyDomain);

        // Unlike applyBack, no session user is recorded and no message is sent.
        return cmsSupplyServiceRepository.saveSupply(cmsSupplyApplyDomain);
    }
    /**
     * 获取分页查询供求信息列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getSupplyList.json", name = "获取Supply供求列表信息")
    @ResponseBody
    public SupQueryResult<CmsSupplyDomain> getSupplyList(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // The null check guards against a missing map; when the map exists, fuzzy=true is added
        // before it is passed to the paged query.
        if (null != param) {
            param.put("fuzzy", true);
        }
        SupQueryResult<CmsSupplyDomain> result = cmsSupplyServiceRepository.querySupplyListPage(param);

        return result;
    }
}
