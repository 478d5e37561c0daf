/*
 * Adds a debug map to the response bean; the map stays null until putMsg first creates it.
 */
package vo;

import com.altelio.laser.controller.core.bean.HtmlJsonReBean;

import java.util.HashMap;

/**
 * 可用于开发调试的web返回值标识类，在 {@link com.altelio.laser.controller.core.bean.HtmlJsonReBean}
 * 的基础上增加了一个 HashMap 格式的 debugMsg 数据，该数据作为开发人员调试用。
 *
 */

public class HtmlJsonReBeanDebug  extends  HtmlJsonReBean{

    /**
     * Null until set or first put; setDebugMsg replaces it, so later puts go into the caller's
     * map.
     */
    private HashMap<String, Object> debugMsg;

    public HtmlJsonReBeanDebug() {

    }

    public HashMap<String, Object> getDebugMsg() {
        return debugMsg;
    }

    public void setDebugMsg(HashMap<String, Object> debugMsg) {
        this.debugMsg = debugMsg;
    }

    /**
     * Returns this so calls can chain; a repeated key overwrites the earlier value.
     */
    public HtmlJsonReBeanDebug putMsg(String key, Object value) {
        if (this.debugMsg==null) {
            this.debugMsg= new HashMap<>();
        }
        this.debugMsg.put(key, value);
        return this;
    }

}
