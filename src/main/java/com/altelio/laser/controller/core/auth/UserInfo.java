/*
 * Profile of the logged-in user for display: an id, a code and several names, a phone, an image
 * URL, a message, type and qualification fields, the company, an employee type, a ticket token id
 * and a boolean flag. BIndexBean carries one for the buyer home page. All fields start unset and
 * are filled through the setters.
 */
package com.altelio.laser.controller.core.auth;

import java.io.Serializable;

/**
 * 登录用户信息（页面展示）
 */
public class UserInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so a missing id stays null instead of reading as 0.
     */
    private Integer userId;
    private String userCode;
    private String userName;
    private String userRelname;
    private String userNickname;
    private String userPhone;
    private String userImgurl;
    private String userMsg;
    /**
     * userType is an Integer while userinfoType and userinfoQuality are strings; they are separate
     * fields, and this class does not keep them in step.
     */
    private Integer userType;
    private String userInfoCode;
    private String userinfoQuality;
    private String userinfoType;
    private String merberCompname;
    /**
     * merberCompname and companyCode are separate strings; nothing here ties the name to the code.
     */
    private String companyCode;
    private String empType;
    private String empTypecode;
    private String ticketTokenid;
    /**
     * A primitive boolean, so it is false until set.
     */
    private boolean flag;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * userName, userRelname and userNickname are three independent name fields.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRelname() {
        return userRelname;
    }

    public void setUserRelname(String userRelname) {
        this.userRelname = userRelname;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserImgurl() {
        return userImgurl;
    }

    public void setUserImgurl(String userImgurl) {
        this.userImgurl = userImgurl;
    }

    public String getUserMsg() {
        return userMsg;
    }

    public void setUserMsg(String userMsg) {
        this.userMsg = userMsg;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public String getUserInfoCode() {
        return userInfoCode;
    }

    public void setUserInfoCode(String userInfoCode) {
        this.userInfoCode = userInfoCode;
    }

    public String getUserinfoQuality() {
        return userinfoQuality;
    }

    public void setUserinfoQuality(String userinfoQuality) {
        this.userinfoQuality = userinfoQuality;
    }

    public String getUserinfoType() {
        return userinfoType;
    }

    public void setUserinfoType(String userinfoType) {
        this.userinfoType = userinfoType;
    }

    public String getMerberCompname() {
        return merberCompname;
    }

    public void setMerberCompname(String merberCompname) {
        this.merberCompname = merberCompname;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getEmpType() {
        return empType;
    }

    public void setEmpType(String empType) {
        this.empType = empType;
    }

    public String getEmpTypecode() {
        return empTypecode;
    }

    public void setEmpTypecode(String empTypecode) {
        this.empTypecode = empTypecode;
    }

    public String getTicketTokenid() {
        return ticketTokenid;
    }

    public void setTicketTokenid(String ticketTokenid) {
        this.ticketTokenid = ticketTokenid;
    }

    /**
     * Named isFlag, so JavaBeans introspection and common JSON libraries expose it as the property
     * "flag".
     */
    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
