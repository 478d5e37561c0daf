/*
 * Extends HtmlJsonReBean with a map of named debug values, filled through a put that returns the
 * same bean for chaining.
 */
package com.altelio.laser.controller.cms.vo;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import java.util.HashMap;

public class HtmlJsonReBeanDebug extends HtmlJsonReBean {

    private HashMap<String,Object> debugMsg;

    public HashMap<String, Object> getDebugMsg() {
        return debugMsg;
    }

    public void setDebugMsg(HashMap<String, Object> debugMsg) {
        this.debugMsg = debugMsg;
    }

    public HtmlJsonReBeanDebug putMsg(String key, Object value) {
        // The map stays null until the first put creates it, so getDebugMsg returns null before
        // then; a repeated key overwrites the earlier value.
        if (debugMsg == null) {
            debugMsg = new HashMap<>();
        }
        debugMsg.put(key, value);
        return this;
    }
}
