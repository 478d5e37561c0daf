/*
 * Maps contract-signing data between a FadadaBean and this flatter Lombok @Data bean, which gets
 * its accessors, equals, hashCode and toString from Lombok. Some fields change name on the way
 * across: realName and userName, cortNo and certIdentNo, phone and phoneNo, cortState and
 * verifyStatus, signUrl and extSignAutoDownloadUrl.
 */
package com.altelio.laser.controller.order.domain;

import com.talvibex.laser.service.tool.util.StringUtils;
import lombok.Data;

@Data
public class MemberGnameConntractBean {
    private String realName;
    private String cortNo;
    private String phone;
    private String cortState;
    private String contractId;//合同ID
    private String signUrl; //企业印章下载地址
    private String transactionNo; //平台交易号
    private String extSignViewUrl;//查看地址
    private String customerId;//客户ID
    private String verifyUrl;//校验url


    /**
     * Builds a new bean from the source and throws NullPointerException if fadadaBean is null. The
     * first six fields are copied as they are, even when null.
     */
    public static MemberGnameConntractBean fadadaBeanToContractBean(FadadaBean fadadaBean) {
        MemberGnameConntractBean memberGnameConntractBean = new MemberGnameConntractBean();
        memberGnameConntractBean.setRealName(fadadaBean.getUserName());//姓名
        memberGnameConntractBean.setCortNo(fadadaBean.getCertIdentNo());
        memberGnameConntractBean.setPhone(fadadaBean.getPhoneNo());
        memberGnameConntractBean.setCortState(fadadaBean.getVerifyStatus());
        memberGnameConntractBean.setContractId(fadadaBean.getContractId());
        memberGnameConntractBean.setTransactionNo(fadadaBean.getTransactionNo());


        // The four URL and id fields are copied only when they are not blank, so a blank source
        // value leaves the target null. For example, an extSignAutoDownloadUrl of "  " becomes a
        // null signUrl, and a round trip through convertContractBeanToFadadaBean returns null
        // rather than "  ".
        if (StringUtils.isNotBlank(fadadaBean.getExtSignAutoDownloadUrl())) {
            memberGnameConntractBean.setSignUrl(fadadaBean.getExtSignAutoDownloadUrl());
        }
        if (StringUtils.isNotBlank(fadadaBean.getExtSignViewUrl())) {
            memberGnameConntractBean.extSignViewUrl = fadadaBean.getExtSignViewUrl();
        }

        if (StringUtils.isNotBlank(fadadaBean.getCustomerId())) {
            memberGnameConntractBean.customerId = fadadaBean.getCustomerId();
        }

        if (StringUtils.isNotBlank(fadadaBean.getVerifyUrl())) {
            memberGnameConntractBean.verifyUrl = fadadaBean.getVerifyUrl();
        }

        return memberGnameConntractBean;
    }

    /**
     * Copies all ten fields back into a new FadadaBean with no blank checks, so null values pass
     * through unchanged.
     */
    public FadadaBean convertContractBeanToFadadaBean() {
        FadadaBean result = new FadadaBean();
        result.setCustomerId(customerId);
        result.setContractId(contractId);
        result.setExtSignViewUrl(extSignViewUrl);
        result.setCertIdentNo(cortNo);
        result.setUserName(realName);
        result.setPhoneNo(phone);
        result.setVerifyStatus(cortState);
        result.setTransactionNo(transactionNo);

        result.setExtSignAutoDownloadUrl(signUrl);
        result.setExtSignViewUrl(extSignViewUrl);
        result.setVerifyUrl(verifyUrl);
        return result;
    }
}
