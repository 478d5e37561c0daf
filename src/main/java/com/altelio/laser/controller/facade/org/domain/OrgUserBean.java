/*
 * Carries the three strings decoded by getEmpByUserCode: two codes and a name. Unlike the domain
 * classes here, it neither extends BaseDomain nor carries ColumnName annotations, so it holds only
 * these fields.
 */
package com.altelio.laser.controller.facade.org.domain;

import java.io.Serializable;

/**
 * 经营企业信息
 */
public class OrgUserBean implements Serializable {

    private String memberBcode;

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    /**
     * custrelCode is a third, independent code. All three fields start null until they are set.
     */
    private String custrelCode;

    public String getCustrelCode() {
        return custrelCode;
    }

    public void setCustrelCode(String custrelCode) {
        this.custrelCode = custrelCode;
    }

    private String memberBname;

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }
}
