/*
 * Serves the acceptance-setting JSON endpoints under /web/mns/mnsacceptsetting: add, fetch,
 * update, delete, paged query and state change. Each handler first checks its bound input. When
 * that input is missing, the handler logs and returns an ERRORCODE bean, or null for the fetch.
 * Otherwise it forwards to MnsAcceptSettingServiceRepository, and @ResponseBody writes the
 * repository's result out as the reply. Save and update overwrite the bean's tenant code with the
 * one taken from the request. The handlers share only the injected repository and the log prefix,
 * so they need no call order.
 */
package com.altelio.laser.controller.mns.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.mns.domain.MnsAcceptSettingDomainBean;
import com.altelio.laser.controller.facade.mns.domain.MnsAcceptSettingReDomainBean;
import com.altelio.laser.controller.facade.mns.repository.MnsAcceptSettingServiceRepository;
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
 * 消息接收者管理 服务类
 * 
 *
 */
@Controller
@RequestMapping(value = "/web/mns/mnsacceptsetting", name = "消息接收者管理")
public class MnsacceptsettingCon extends SpringmvcController {
    /**
     * Log prefix. Each handler appends its own method name, giving keys such as
     * mns.mnsacceptsetting.con.deleteMnsacceptsetting.
     */
    private static String CODE = "mns.mnsacceptsetting.con";

    @Autowired
    private MnsAcceptSettingServiceRepository mnsAcceptSettingServiceRepository;

    /**
     * Supplies the fixed context name this controller reports to SpringmvcController.
     */
    @Override
    protected String getContext() {
        return "mnsacceptsetting";
    }

    /**
     * 增加消息接收者管理
     * 
     * @param request
     * @param mnsacceptsettingDomainBean
     * @return
     */
    @RequestMapping(value = "saveMnsacceptsetting.json", name = "增加消息接收者管理")
    @ResponseBody
    public HtmlJsonReBean saveMnsacceptsetting(HttpServletRequest request, MnsAcceptSettingDomainBean mnsacceptsettingDomainBean) {
        // Stops before any repository call when no bean was bound. The error bean carries the
        // literal message null.
        if (null == mnsacceptsettingDomainBean) {
            logger.error(CODE + ".saveMnsacceptsetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Runs after binding, so a tenantCode posted among the form fields is replaced by what
        // getTenantCode reads from the request.
        mnsacceptsettingDomainBean.setTenantCode(getTenantCode(request));
        return mnsAcceptSettingServiceRepository.saveAcceptSetting(mnsacceptsettingDomainBean);
    }

    /**
     * 获取消息接收者管理信息
     * 
     * @param acceptSettingId
     * @return
     */
    @RequestMapping(value = "getMnsacceptsetting.json", name = "获取消息接收者管理信息")
    @ResponseBody
    public MnsAcceptSettingReDomainBean getMnsacceptsetting(Integer acceptSettingId) {
        // StringUtils.isBlank is applied to the Integer id. On a blank id this handler logs and
        // returns null rather than an error bean.
        if (StringUtils.isBlank(acceptSettingId)) {
            logger.error(CODE + ".getMnsacceptsetting", "param is null");
            return null;
        }
        return mnsAcceptSettingServiceRepository.getAcceptSetting(acceptSettingId);
    }

    /**
     * 更新消息接收者管理
     * 
     * @param request
     * @param mnsacceptsettingDomainBean
     * @return
     */
    @RequestMapping(value = "updateMnsacceptsetting.json", name = "更新消息接收者管理")
    @ResponseBody
    public HtmlJsonReBean updateMnsacceptsetting(HttpServletRequest request, MnsAcceptSettingDomainBean mnsacceptsettingDomainBean) {
        if (null == mnsacceptsettingDomainBean) {
            logger.error(CODE + ".updateMnsacceptsetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same stamping as save, so an update is written with the request's tenant code whatever
        // the form carried.
        mnsacceptsettingDomainBean.setTenantCode(getTenantCode(request));
        return mnsAcceptSettingServiceRepository.updateAcceptSetting(mnsacceptsettingDomainBean);
    }

    /**
     * 删除消息接收者管理
     * 
     * @param acceptSettingId
     * @return
     */
    @RequestMapping(value = "deleteMnsacceptsetting.json", name = "删除消息接收者管理")
    @ResponseBody
    public HtmlJsonReBean deleteMnsacceptsetting(Integer acceptSettingId) {
        // A blank id ends here with ERRORCODE. Any other Integer goes to the repository unchanged.
        if (StringUtils.isBlank(acceptSettingId)) {
            logger.error(CODE + ".deleteMnsacceptsetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return mnsAcceptSettingServiceRepository.deleteAcceptSetting(acceptSettingId);
    }

    /**
     * 查询消息接收者管理分页列表
     * 
     * @param request
     * @return
     */
    @RequestMapping(value = "queryMnsacceptsettingPage.json", name = "查询消息接收者管理分页列表")
    @ResponseBody
    public SupQueryResult<MnsAcceptSettingReDomainBean> queryMnsacceptsettingPage(HttpServletRequest request) {
        // Builds the query map from the request parameters. The flags below are added only when
        // tranMap returns a map, but the map is passed on either way.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);// 是否带排序
            param.put("fuzzy", true);// 是否模糊查询
        }
        // No tenant code is put into the map here, so the repository sees only the request-derived
        // keys plus order and fuzzy.
        return mnsAcceptSettingServiceRepository.queryAcceptSettingPage(param);
    }

    /**
     * 更新消息接收者管理状态
     * 
     * @param acceptSettingId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateMnsacceptsettingState.json", name = "更新消息接收者管理状态")
    @ResponseBody
    public HtmlJsonReBean updateMnsacceptsettingState(String acceptSettingId, Integer dataState, Integer oldDataState) {
        // The id is bound as a String here, so blankness is checked on the raw text before it is
        // converted.
        if (StringUtils.isBlank(acceptSettingId)) {
            logger.error(CODE + ".updateMnsacceptsettingState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Integer.valueOf turns "15" into 15, while "15a" throws NumberFormatException out of the
        // handler. dataState and oldDataState pass through unchecked, including null.
        return mnsAcceptSettingServiceRepository.updateAcceptSettingState(Integer.valueOf(acceptSettingId), dataState, oldDataState);
    }

}
