/*
 * Serves two JSON endpoints for SMS verification codes: one sends a code and one checks it. Both
 * build a parameter map from the request, require a logged-in session, set "userinfoCode" and pass
 * the map to the injected repository. The repository's map is returned as the response body.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.oc.repository.DataOutMessageServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 手机短信相关
 */
@Controller
@RequestMapping(value = "/web/oc/outMessage", name = "crm短信服务")
public class DataOutMessageCon extends SpringmvcController {
    private static String CODE = "oc.outMessage.con";
    @Autowired
    private DataOutMessageServiceRepository dataOutMessageServiceRepository;

    @Override
    protected String getContext() {
        return "outMessage";
    }
    

 
	/**
	 *  验证短信验证码
	 */
	@RequestMapping(value = "checkMessage.json", name = "验证短信验证码")
	public @ResponseBody Map<String, Object> checkMessage(HttpServletRequest request) {
		// If assemMapParam yields null, the session check and the userinfoCode step are skipped,
		// and null goes straight to checkMessage.
		Map<String, Object> param = assemMapParam(request);
		if(null != param) {
			// String.valueOf turns a missing value into "null", which parses as false. Only
			// "true", in any letter case, selects the fixed code below.
			boolean test = Boolean.parseBoolean(String.valueOf(param.get("test")));
			UserSession userSession = getUserSession(request);
			if(null == userSession) {
				// Without a session this returns null, whereas sendMessage returns an error map.
				return null;
			}
			if(test) {//如果为true，模拟授权
				param.put("userinfoCode", "10000210398667");
			}else {//如果为false，使用当前登录用户
				param.put("userinfoCode", userSession.getUserPcode());
			}
		}
		return dataOutMessageServiceRepository.checkMessage(param);
	}
	
	/**
	 * 发送短信验证码
	 */
	@RequestMapping(value = "sendMessage.json", name = "发送短信验证码")
	public @ResponseBody Map<String, Object> sendMessage(HttpServletRequest request) {
		// Holds only the not-logged-in error; on success the repository's map is returned instead.
		Map<String, Object> result = new HashMap<String, Object>();
		Map<String, Object> param = assemMapParam(request);
		if(null != param) {
			boolean test = Boolean.parseBoolean(String.valueOf(param.get("test")));
			UserSession userSession = getUserSession(request);
			if(null == userSession) {
				result.put("error", "用户未登录!");
				return result;
			}
			if(test) {//如果为true，模拟授权
				param.put("userinfoCode", "10000210398667");
			}else {//如果为false，使用当前登录用户
				param.put("userinfoCode", userSession.getUserPcode());
			}
		}
		return dataOutMessageServiceRepository.sendMessage(param);
	}
}
