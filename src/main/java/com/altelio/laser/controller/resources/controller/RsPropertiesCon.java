/*
 * Spring MVC JSON endpoints under /web/rs/prop that add, fetch, edit, delete and page through
 * product properties. Each handler checks its input, logs and returns early when the input is
 * missing, and otherwise hands the work to the injected properties repository, returning its
 * result unchanged as the response body. No state is shared between requests except the injected
 * repository and the log tag prefix.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.rs.domain.RsPropertiesDomain;
import com.altelio.laser.controller.facade.rs.domain.RsPropertiesReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsPropertiesServiceRepository;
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
 * 商品属性接口
 *
 */
@Controller
@RequestMapping(value = "/web/rs/prop", name = "商品属性")
public class RsPropertiesCon extends SpringmvcController {
	/**
	 * The only collaborator; every handler except the early-exit branches delegates to it.
	 */
	@Autowired
	private RsPropertiesServiceRepository rsPropertiesServiceRepository;
	/**
	 * Gives the inherited base controller the context name "prop".
	 */
	@Override
	protected String getContext() {
		return "prop";
	}

	/**
	 * Prefix for log tags; each handler appends its own name, e.g. "rs.prop.con.saveProp".
	 */
	private static String CODE = "rs.prop.con";
	/*
	 * 商品属性
	 *   属性管理
	 */
	 @RequestMapping(value = "saveProp.json", name = "增加商品属性")
	 @ResponseBody
	    public HtmlJsonReBean saveProp(RsPropertiesDomain rsPropertiesDomain) {
		    // A missing domain object is answered with an error bean carrying ERRORCODE and the
		    // message "null", and the repository is not called.
		    if (null == rsPropertiesDomain) {
				logger.error(CODE + ".saveProp", "param is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
			}
		  return rsPropertiesServiceRepository.saveProperties(rsPropertiesDomain);
	    }
		
	@RequestMapping(value = "getProp.json", name = "获取商品属性信息")
	@ResponseBody
	public RsPropertiesDomain getProp(String propertiesId) {
		// Blank means null, empty or whitespace-only; this endpoint answers with an empty (null)
		// body rather than an error bean.
		if (StringUtils.isBlank(propertiesId)) {
			logger.error(CODE + ".getProp", "param is null");
			return null;
		}
		// Integer.valueOf throws NumberFormatException for a non-numeric id such as "12a", so only
		// digit strings reach the repository.
		return rsPropertiesServiceRepository.getProperties(Integer.valueOf(propertiesId));
	}
	
	@RequestMapping(value = "updateProperties.json", name = "编辑商品属性")
	@ResponseBody
	public HtmlJsonReBean updateProperties(RsPropertiesDomain rsPropertiesDomain) {
		if (null == rsPropertiesDomain) {
			logger.error(CODE + ".updateProperties", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsPropertiesServiceRepository.updateProperties(rsPropertiesDomain);
	}
	
	@RequestMapping(value = "deleteProperties.json", name = "删除商品属性")
	@ResponseBody
	public HtmlJsonReBean deleteProperties(String PropertiesId) {
		// Same blank rule as getProp, but the failure is reported as an error bean.
		if (StringUtils.isBlank(PropertiesId)) {
			logger.error(CODE + ".deleteProperties", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsPropertiesServiceRepository.deleteProperties(Integer.valueOf(PropertiesId));
	}
	@RequestMapping(value = "queryPropertiesPage.json", name = "商品属性列表(分页)")
	@ResponseBody
	public SupQueryResult<RsPropertiesReDomain> queryPropertiesPage(HttpServletRequest request) {
		// The raw request parameters become the query map passed to the repository.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            // Map.put overwrites any client-supplied value, so a request carrying fuzzy=false
            // still queries with fuzzy set to true.
            param.put("order", true);
            param.put("fuzzy", true);
        }
		return rsPropertiesServiceRepository.queryPropertiesPage(param);
	}


}
