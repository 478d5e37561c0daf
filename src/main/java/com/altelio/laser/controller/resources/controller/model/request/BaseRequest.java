/*
 * Carries the fields every request shares: which institution to call and a free-form map of extra
 * parameters.
 */
package com.altelio.laser.controller.resources.controller.model.request;

import java.io.Serializable;
import java.util.Map;

public class BaseRequest implements Serializable {
    private static final long serialVersionUID = 743306228997601521L;
    /**
     * Held as a plain string, not the enum, so any value the caller sends is kept as is.
     */
    private String financialInstitution;
    /**
     * 其他补充参数
     */
    private Map<String,Object> otherJson;

    public String getFinancialInstitution() {
        return financialInstitution;
    }

    public void setFinancialInstitution(String financialInstitution) {
        this.financialInstitution = financialInstitution;
    }

    public Map<String, Object> getOtherJson() {
        return otherJson;
    }

    public void setOtherJson(Map<String, Object> otherJson) {
        this.otherJson = otherJson;
    }
}
