/*
 * Serves a JSON endpoint that fetches the user's mileage from the injected repository. It builds a
 * parameter map from the request and requires a session. It sets "userinfoCode" from the session
 * user or, when "test" is "true", from a fixed code, then returns the repository's map.
 */
package com.altelio.laser.controller.order.controller;

import com.altelio.laser.controller.core.auth.UserSession;
import com.altelio.laser.controller.facade.oc.repository.DataOutUpmServiceRepository;
import com.altelio.laser.controller.springmvc.SpringmvcController;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 获取用户里程
 */
@RequestMapping(value = "/web/oc/outupm", name = "crm短信服务")
public class DataOutUpmCon extends SpringmvcController {
    private static String CODE = "oc.outupm.con";
    @Autowired
    private DataOutUpmServiceRepository dataOutUpmServiceRepository;

    @Override
    protected String getContext() {
        // Context name this controller reports to the SpringmvcController base class.
        return "outupm";
    }
    

	/**
	 * 获取里程
	 */
	@RequestMapping(value = "getupm.json", name = "获取里程")
	public @ResponseBody Map<String, Object> getupm(HttpServletRequest request) {
		Map<String, Object> result = new HashMap<String, Object>();
		Map<String, Object> param = assemMapParam(request);
		if(null != param) {
			// A missing "test" becomes "null" and parses as false.
			boolean test = Boolean.parseBoolean(String.valueOf(param.get("test")));
			UserSession userSession = getUserSession(request);
			if(null == userSession) {
				result.put("error", "用户未登录!");
				// The response map then holds only "error", and the repository is not called.
				return result;
			}
			if(test) {//如果为true，模拟授权
				param.put("userinfoCode", "10000210398667");
			}else {//如果为false，使用当前登录用户
				param.put("userinfoCode", userSession.getUserPcode());
			}
		}
		return dataOutUpmServiceRepository.getUpm(param);
	}
}
