/*
 * Holds the logged-in user's details as a plain serializable bean. Each field has a getter and
 * setter that read or replace it with no checks or copies, and showUserName picks a display name
 * from two of the fields. Because the class is Serializable, every value stored in it, including
 * the runtime type of the map, must itself be serializable for a session object to be written out.
 */
package com.altelio.laser.controller.core.auth;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * 登录用户会话
 */
public class UserSession implements Serializable {

    /**
     * Fixed version id: if it is changed, sessions serialized earlier fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so a session whose id was never set holds null rather than 0, and unboxing it throws
     * NullPointerException.
     */
    private Integer userId;
    private String userCode;
    private String userName;
    private String userPcode;
    private String userRelname;
    private String userNickname;
    private String userPhone;
    /**
     * The field and its accessors keep this spelling. Renaming the field changes the name that
     * default Java serialization matches, so stored sessions would read it back as null.
     */
    private String userEmial;
    private String userImgurl;
    private String userMsg;
    /**
     * Also boxed and null until set, so compare it with equals or after a null check, not by
     * unboxing blindly.
     */
    private Integer userType;
    private String tenantCode;
    private String merberCompname;
    private String companyCode;
    private String companyShortname;
    private String empType;
    private String empTypecode;
    private String roleCode;
    private String openId;
    private String ticketTokenid;
    private String loginUrl;
    private String userinfoOcode;
    private String userinfoParentCode;
    private String userinfoParentName;
    private String userinfoQuality;
    private String userinfoType;
    /**
     * Date is mutable and is stored and returned as the same instance, so a caller that changes
     * the returned Date changes the session too.
     */
    private Date gmtCreate;
    /**
     * Null until setMap is called. The setter keeps the caller's map object itself, so changes
     * made to that map later also show in the session.
     */
    private Map<String, String> map;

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

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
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

    public String getUserEmial() {
        return userEmial;
    }

    public void setUserEmial(String userEmial) {
        this.userEmial = userEmial;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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

    public String getCompanyShortname() {
        return companyShortname;
    }

    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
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

    public String getRoleCode() {
        return roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getTicketTokenid() {
        return ticketTokenid;
    }

    public void setTicketTokenid(String ticketTokenid) {
        this.ticketTokenid = ticketTokenid;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getUserinfoOcode() {
        return userinfoOcode;
    }

    public void setUserinfoOcode(String userinfoOcode) {
        this.userinfoOcode = userinfoOcode;
    }

    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }

    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
    }

    public String getUserinfoParentName() {
        return userinfoParentName;
    }

    public void setUserinfoParentName(String userinfoParentName) {
        this.userinfoParentName = userinfoParentName;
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

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    /**
     * Returns the stored map itself, which may be null; check for null before reading keys.
     */
    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    /**
     * 显示名：真实姓名，没有时为用户名
     */
    public String showUserName() {
        // A real name counts only if it has some character other than whitespace. For example, "
        // " or null falls through to userName.
        if (null != userRelname && !userRelname.trim().isEmpty()) {
            // Returns the real name untrimmed, so " Li " comes back with its spaces.
            return userRelname;
        }
        // Fallback that may itself be null if userName was never set.
        return userName;
    }
}
