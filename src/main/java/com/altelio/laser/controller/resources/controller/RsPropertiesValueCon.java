/*
 * Spring MVC JSON endpoints under /web/rs/propvalue that add, fetch, edit, delete and page through
 * product property values. Each handler guards against missing input, logging under a tag built
 * from CODE and returning early, and otherwise delegates to the injected property-value
 * repository, passing its result straight back as the response body. The query endpoint always
 * forces ordering and fuzzy matching on top of whatever parameters the client sends.
 */
package com.altelio.laser.controller.resources.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;
import com.altelio.laser.controller.core.util.HtmlUtil;
import com.altelio.laser.controller.facade.rs.domain.RsPropertiesValueDomain;
import com.altelio.laser.controller.facade.rs.domain.RsPropertiesValueReDomain;
import com.altelio.laser.controller.facade.rs.repository.RsPropertiesValueServiceRepository;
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
 * 商品属性值接口
 *
 */
@Controller
@RequestMapping(value = "/web/rs/propvalue", name = "商品属性值")
public class RsPropertiesValueCon extends SpringmvcController {
	/**
	 * Sole collaborator; all persistence and lookup work happens behind it.
	 */
	@Autowired
	private RsPropertiesValueServiceRepository rsPropertiesValueServiceRepository;
	/**
	 * Gives the inherited base controller the context name "propvalue".
	 */
	@Override
	protected String getContext() {
		return "propvalue";
	}

	/**
	 * Log tag prefix, e.g. "rs.propvalue.con.deletePropertiesValue" once a handler appends its
	 * name.
	 */
	private static String CODE = "rs.propvalue.con";

	@RequestMapping(value = "savePropValue.json", name = "增加商品属性值")
	@ResponseBody
	 public HtmlJsonReBean savePropValue(RsPropertiesValueDomain rsPropertiesValueDomain) {
		    // Without a domain object the handler returns an error bean with ERRORCODE and message
		    // "null" and never calls the repository.
		    if (null == rsPropertiesValueDomain) {
				logger.error(CODE + ".savePropValue", "param is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
			}
		  return rsPropertiesValueServiceRepository.savePropertiesValue(rsPropertiesValueDomain);
	    }

	@RequestMapping(value = "getPropValue.json", name = "获取商品属性值信息")
	@ResponseBody
	public RsPropertiesValueDomain getPropValue(String propertiesValueId) {
		// Blank covers null, empty and whitespace-only ids; the caller receives a null body
		// instead of an error bean.
		if (StringUtils.isBlank(propertiesValueId)) {
			logger.error(CODE + ".getPropValue", "param is null");
			return null;
		}
		// Integer.valueOf rejects non-numeric text such as "abc" with NumberFormatException, which
		// propagates out of the handler.
		return rsPropertiesValueServiceRepository.getPropertiesValue(Integer.valueOf(propertiesValueId));
	}
	
	@RequestMapping(value = "updatePropertiesValue.json", name = "编辑商品属性值")
	@ResponseBody
	public HtmlJsonReBean updatePropertiesValue(RsPropertiesValueDomain rsPropertiesValueDomain) {
		if (null == rsPropertiesValueDomain) {
			logger.error(CODE + ".updatePropertiesValue", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsPropertiesValueServiceRepository.updatePropertiesValue(rsPropertiesValueDomain);
	}
	
	@RequestMapping(value = "deletePropertiesValue.json", name = "删除商品属性值")
	@ResponseBody
	public HtmlJsonReBean deletePropertiesValue(String propertiesValueId) {
		// Same blank check as getPropValue, but here the failure is returned as an error bean.
		if (StringUtils.isBlank(propertiesValueId)) {
			logger.error(CODE + ".deletePropertiesValue", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return rsPropertiesValueServiceRepository.deletePropertiesValue(Integer.valueOf(propertiesValueId));
	}
	@RequestMapping(value = "queryPropertiesValuePage.json", name = "商品属性值列表(分页)")
	@ResponseBody
	public SupQueryResult<RsPropertiesValueReDomain> queryPropertiesValuePage(HttpServletRequest request) {
		// Converts the servlet parameter map into the query map the repository expects.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null != param) {
            // put replaces any same-named client parameter, so order=false from a request becomes
            // true.
            param.put("order", true);
            param.put("fuzzy", true);
        }
		// If the conversion yielded null, null is passed on without the two flags.
		return rsPropertiesValueServiceRepository.queryPropertiesValuePage(param);
	}

}
