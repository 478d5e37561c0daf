/*
 * Holds the fields shared by the request classes that extend it: financeOrg, a free-form otherJson
 * map for extra values, and a blank check on financeOrg.
 */
package com.altelio.laser.controller.order.request;

import com.talvibex.laser.service.tool.util.StringUtils;

import java.io.Serializable;
import java.util.Map;

public class BaseRequest implements Serializable {

    private static final long serialVersionUID = 743306228997601521L;

    private String financeOrg;

    private Map<String,Object> otherJson;

    public String getFinanceOrg() {
        return financeOrg;
    }

    public void setFinanceOrg(String financeOrg) {
        this.financeOrg = financeOrg;
    }

    public Map<String, Object> getOtherJson() {
        return otherJson;
    }

    public void setOtherJson(Map<String, Object> otherJson) {
        this.otherJson = otherJson;
    }

    /**
     * Delegates to StringUtils.isBlank, so this is true exactly when that helper counts financeOrg
     * as blank.
     */
    public boolean checkFinanceOrgIsNull(){
        return StringUtils.isBlank(financeOrg);
    }
}
