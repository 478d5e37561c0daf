/*
 * Provides JSON endpoints for shsettlRatecon records: save, get, update, delete, paged listing and
 * state change. Save first runs an exact-match query on the record's shsettlRateconOpcode within
 * the caller's tenant and refuses to insert when a row already exists. Every handler validates its
 * input, adds the tenant code taken from the request where it writes, and delegates to the
 * injected ShShsettlRateconServiceRepository. The duplicate check and the insert are two separate
 * repository calls.
 */
package com.altelio.laser.controller.sh.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlRateconDomain;
import com.altelio.laser.controller.facade.sh.domain.ShShsettlRateconReDomain;
import com.altelio.laser.controller.facade.sh.repository.ShShsettlRateconServiceRepository;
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

@Controller
@RequestMapping(value = "/web/sh/shsettlRatecon", name = "分销商品比例")
public class ShsettlRateconCon extends SpringmvcController {
    /**
     * Prefix for log keys, e.g. "sh.shsettlRatecon.con.saveShsettlRatecon".
     */
    private static String CODE = "sh.shsettlRatecon.con";

    /**
     * Injected repository used both for the pre-save lookup and for all writes.
     */
    @Autowired
    private ShShsettlRateconServiceRepository shShsettlRateconServiceRepository;

    /**
     * Context name this controller reports to its SpringmvcController base.
     */
    @Override
    protected String getContext() {
        return "shsettlRatecon";
    }

    /**
     * 新建分销商品比例信息
     *
     * @param shShsettlRateconDomain
     * @return
     */
    @RequestMapping(value = "saveShsettlRatecon.json", name = "增加分销商品比例")
    @ResponseBody
    public HtmlJsonReBean saveShsettlRatecon(HttpServletRequest request, ShShsettlRateconDomain shShsettlRateconDomain) {
        // Guard for a null bound object; logs and returns ERRORCODE with message "null".
        if (null == shShsettlRateconDomain) {
            this.logger.error(CODE + ".saveShsettlRatecon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 判断shsettlRateconOpcode是否为重复配置
        if(shShsettlRateconDomain.getShsettlRateconOpcode()!=null){
            // The lookup map is built by hand instead of from the request, so only opcode, tenant
            // and fuzzy=false filter it.
            Map<String, Object> param = new HashMap<>();
            param.put("shsettlRateconOpcode", shShsettlRateconDomain.getShsettlRateconOpcode());
            param.put("tenantCode", getTenantCode(request));
            param.put("fuzzy", false);
            SupQueryResult<ShShsettlRateconReDomain> shShsettlRateconList= shShsettlRateconServiceRepository.queryShsettlRateconPage(param);

            // Any existing row rejects the save: if opcode "X" is already stored for this tenant
            // the list has one entry and the error "该商品已存在!" is returned; with none the save
            // continues. A null opcode skips this check.
            if(shShsettlRateconList.getList().size()>0){
                this.logger.error(CODE + ".saveShsettlRatecon", "该商品已存在!");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该商品已存在!");
            }

        }

        // Tenant code is set only after the duplicate check, using the same getTenantCode value
        // the lookup used.
        shShsettlRateconDomain.setTenantCode(getTenantCode(request));
        return shShsettlRateconServiceRepository.saveShsettlRatecon(shShsettlRateconDomain);
    }

    /**
     * 获取分销商品比例信息
     *
     * @param shsettlRatecontId
     * @return
     */
    @RequestMapping(value = "getShsettlRatecon.json", name = "获取分销商品比例信息")
    @ResponseBody
    public ShShsettlRateconReDomain getShsettlRatecon(Integer shsettlRatecontId) {
        // The request parameter bound here is shsettlRatecontId, while delete binds
        // shsettlRateconId; blank input returns null.
        if (StringUtils.isBlank(shsettlRatecontId)) {
            this.logger.error(CODE + ".getShsettlRatecon", "param is null");
            return null;
        }
        return shShsettlRateconServiceRepository.getShsettlRatecon(shsettlRatecontId);
    }

    /**
     * 更新分销商品比例
     *
     * @param shShsettlRateconDomain
     * @return
     */
    @RequestMapping(value = "updateShsettlRatecon.json", name = "更新分销商品比例")
    @ResponseBody
    public HtmlJsonReBean updateShsettlRatecon(HttpServletRequest request, ShShsettlRateconDomain shShsettlRateconDomain, String str) {
        if (null == shShsettlRateconDomain) {
            this.logger.error(CODE + ".updateShsettlRatecon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Update overwrites the tenant code but runs no opcode duplicate check, so only save
        // enforces it.
        shShsettlRateconDomain.setTenantCode(getTenantCode(request));
        return shShsettlRateconServiceRepository.updateShsettlRatecon(shShsettlRateconDomain);
    }

    /**
     * 删除分销商品比例信息
     *
     * @param shsettlRateconId
     * @return
     */
    @RequestMapping(value = "deleteShsettlRatecon.json", name = "删除分销商品比例")
    @ResponseBody
    public HtmlJsonReBean deleteShsettlRatecon(Integer shsettlRateconId) {
        // Blank id returns an error bean without calling the repository.
        if (StringUtils.isBlank(shsettlRateconId)) {
            this.logger.error(CODE + ".deleteShsettlRatecon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return shShsettlRateconServiceRepository.deleteShsettlRatecon(shsettlRateconId);
    }

    /**
     * 分页查询分销商品比例列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryShsettlRateconPage.json", name = "查询分销商品比例分页列表")
    @ResponseBody
    public SupQueryResult<ShShsettlRateconReDomain> queryShsettlRateconPage(HttpServletRequest request) {
        // Paged listing with order and fuzzy flags set when the map exists; a null map is passed
        // through.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return shShsettlRateconServiceRepository.queryShsettlRateconPage(param);
    }

    /**
     * 分销商品比例状态更新
     *
     * @param shsettlRatecontId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateShsettlRateconState.json", name = "更新分销商品比例状态")
    @ResponseBody
    public HtmlJsonReBean updateShsettlRateconState(String shsettlRatecontId, Integer dataState, Integer oldDataState) {
        // The String id, bound as shsettlRatecontId, is parsed with Integer.valueOf, so
        // non-numeric input throws NumberFormatException.
        if (StringUtils.isBlank(shsettlRatecontId)) {
            this.logger.error(CODE + ".updateShsettlRateconState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The fourth argument is passed as null on this path.
        return shShsettlRateconServiceRepository.updateShsettlRateconState(Integer.valueOf(shsettlRatecontId), dataState, oldDataState, null);
    }
}
