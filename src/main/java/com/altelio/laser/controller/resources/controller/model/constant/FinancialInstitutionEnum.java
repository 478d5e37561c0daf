/*
 * Lists the financial institutions the service can query, each with a lookup code, a request path
 * and a remark, and finds a constant either by its code or by its enum name. Both lookups return
 * null rather than throw when nothing matches.
 */
package com.altelio.laser.controller.resources.controller.model.constant;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.CollectionUtils;

/**
 * 金融机构枚举
 */

public enum FinancialInstitutionEnum {
    /** 徽银 **/
    HUIYIN("huiyin","","徽银")
    ;

    private String code;

    private String requestUrl;

    private String remark;

    private FinancialInstitutionEnum(String code,String requestUrl,String remark) {
        this.code = code;
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public String getRequestUrl(){
        return requestUrl;
    }

    /**
     * Setters change the single shared constant, so a new value is seen by every caller in the
     * same JVM.
     */
    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 获取枚举
     *
     * @param code code
     */
    public static FinancialInstitutionEnum getByCode(String code) {
        // Null or exactly empty input gives null; a string of spaces still goes on to the scan and
        // simply finds nothing.
        if (Objects.equals(code, "") || Objects.equals(null, code)) {
            return null;
        }
        List<FinancialInstitutionEnum> enums = Arrays.asList(FinancialInstitutionEnum.values());
        if (CollectionUtils.isEmpty(enums)) {
            return null;
        }
        for (FinancialInstitutionEnum rs : enums) {
            if (code.equals(rs.getCode())) {
                return rs;
            }
        }
        return null;
    }

    /**
     * 获取枚举
     *
     * @param name name
     */
    public static FinancialInstitutionEnum getByName(String name) {
        if (Objects.equals(name, "") || Objects.equals(null, name)) {
            return null;
        }
        List<FinancialInstitutionEnum> enums = Arrays.asList(FinancialInstitutionEnum.values());
        if (CollectionUtils.isEmpty(enums)) {
            return null;
        }
        for (FinancialInstitutionEnum rs : enums) {
            // Compares with the constant's declared name, case-sensitive: "HUIYIN" matches here
            // while "huiyin" only matches through getByCode.
            if (name.equals(rs.name())) {
                return rs;
            }
        }
        return null;
    }
}
