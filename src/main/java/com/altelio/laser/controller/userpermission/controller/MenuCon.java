/*
 * Exposes JSON endpoints under /web/up/menu that check request parameters and pass each create,
 * read, update, delete and paged-query call to the injected MenuServiceRepository, returning its
 * result unchanged. The handlers share no mutable state; the class holds only the logging prefix
 * and the injected repository. When validation fails, most handlers return an HtmlJsonReBean
 * carrying HtmlJsonReBean.ERRORCODE with the message "null", while getMenu returns a null body
 * instead.
 */
package com.altelio.laser.controller.userpermission.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.up.domain.UpMenuDomainBean;
import com.altelio.laser.controller.facade.up.domain.UpMenuReDomainBean;
import com.altelio.laser.controller.facade.up.repository.MenuServiceRepository;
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
@RequestMapping(value = "/web/up/menu",name = "产品目录管理")
public class MenuCon extends SpringmvcController{
    /**
     * Prefix for logger keys; each handler appends its own method name, giving for example
     * "up.menu.con.saveMenu".
     */
    private static String CODE = "up.menu.con";

    @Autowired
    private MenuServiceRepository menuServiceRepository;

    @Override
    protected String getContext() {
        return "menu";
    }


    /**
     * 增加产品目录管理
     * @param upMenuDomainBean
     * @return
     */
    @RequestMapping(value = "saveMenu.json",name = "增加产品目录管理")
    @ResponseBody
    public HtmlJsonReBean saveMenu(UpMenuDomainBean upMenuDomainBean) {
        // Spring binds the form fields into this bean; when no bean is present, the guard logs and
        // returns an error result without calling the repository.
        if (null == upMenuDomainBean) {
            logger.error(CODE+".saveMenu", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return menuServiceRepository.saveMenu(upMenuDomainBean);
    }

    /**
     * 获取产品目录管理信息
     * @param menuId
     * @return
     */
    @RequestMapping(value = "getMenu.json",name = "获取产品目录管理信息")
    @ResponseBody
    public UpMenuReDomainBean getMenu(String menuId) {
        // A blank id ends the request with a null response rather than an error bean, unlike the
        // update and delete handlers.
        if (StringUtils.isBlank(menuId)) {
            logger.error(CODE+".getMenu", "param is null");
        return null;
    }
        // Integer.valueOf throws NumberFormatException for a non-numeric id such as "abc", so only
        // digit strings reach the repository.
        return menuServiceRepository.getMenu(Integer.valueOf(menuId));
    }
    
    /**
     * 更新产品目录管理
     * @param upMenuDomainBean
     * @return
     */
	@RequestMapping(value = "updateMenu.json",name = "更新产品目录管理")
	@ResponseBody
    public HtmlJsonReBean updateMenu(UpMenuDomainBean upMenuDomainBean) {
        if (null == upMenuDomainBean) {
            logger.error(CODE+".updateMenu", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return menuServiceRepository.updateMenu(upMenuDomainBean);
    }
    
    @RequestMapping(value = "deleteMenu.json",name = "删除产品目录管理")
    @ResponseBody
    public HtmlJsonReBean deleteMenu(String menuId){
		// This is the same blank-id guard as in getMenu, but here it answers with an error bean
		// instead of null.
		if (StringUtils.isBlank(menuId)) {
			logger.error(CODE+".deleteMenu", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return menuServiceRepository.deleteMenu(Integer.valueOf(menuId));
	}
    
	/**
	  * 查询产品目录管理分页列表
	 * @param request
	 * @return
	 */
    @RequestMapping(value = "queryMenuPage.json",name = "查询产品目录管理分页列表")
    @ResponseBody
    public SupQueryResult<UpMenuReDomainBean> queryMenuPage(HttpServletRequest request){

        // Copies every request parameter into a map and then forces ordering and fuzzy matching
        // on. If the map comes back null, the flags are skipped and null is passed to the
        // repository as it is.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return menuServiceRepository.queryUpMenuPage(param);
    }
    
    
}
