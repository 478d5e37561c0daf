/*
 * Exposes a test endpoint that echoes the request's albedo parameter back inside an
 * HtmlJsonReBean, or returns a missing-parameter message when no parameter map is built.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/***
 * 测试服务
 */
@RestController
@RequestMapping(value = "/web/oc/albedo", name = "测试服务")
public class TestCon extends ContractComCon {

	@RequestMapping(value = { "test.json" }, name = "测试")
	@ResponseBody
	public HtmlJsonReBean orderExcelForShopBySelf(final HttpServletRequest request) {
		final Map<String, Object> param = this.assemMapParam(request);
		if (param != null) {
			// An absent albedo key yields an empty string rather than the missing-parameter
			// message, which is only returned when the map itself is null.
			final String albedoValue = param.get("albedo") == null ? "" : (String) param.get("albedo");
			return new HtmlJsonReBean(albedoValue);
		}
		return new HtmlJsonReBean("没有参数albedo");
	}
}
