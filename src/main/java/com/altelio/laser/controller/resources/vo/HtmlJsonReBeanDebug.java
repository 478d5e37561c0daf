/*
 * Adds to the HtmlJsonReBean response a lazily created map of debug entries, filled by chaining
 * putDebugMsg calls.
 */
package com.altelio.laser.controller.resources.vo;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import java.util.HashMap;

/**
 * 单据返回对象，额外包含以json格式的debug信息
 *
 */
public class HtmlJsonReBeanDebug extends HtmlJsonReBean {
	
	private HashMap<String, Object> debugMsg;
	
	public HashMap<String, Object> getDebugMsg() {
		return this.debugMsg;
	}
	
	public void setDebugMsg(HashMap<String, Object> debugMsg) {
		this.debugMsg = debugMsg;
	}
	
	public HtmlJsonReBeanDebug putDebugMsg(String key, Object value) {
		// The map stays null until the first key is added; putting a repeated key overwrites its
		// earlier value.
		if(this.debugMsg == null) {
			this.debugMsg = new HashMap<String, Object>();
		}
		this.debugMsg.put(key, value);
		
		return this;
	}
	
}
