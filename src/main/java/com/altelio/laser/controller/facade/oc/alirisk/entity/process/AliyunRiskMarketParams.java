/*
 * Adds market-risk request parameters to the inherited base parameters. All nine are plain strings
 * with getters and setters and no validation.
 */
package com.altelio.laser.controller.facade.oc.alirisk.entity.process;

/**
 * 营销风险识别参数
 */
public class AliyunRiskMarketParams extends BaseAliyunRiskParams {

    /**
     * These fields carry no column annotations, and the values are kept exactly as given,
     * including a null or empty mobile number.
     */
    private String mobile;
    private String nickName;
    private String ip;
    private String refer;
    private String userAgent;
    private String appVersion;
    private String deviceType;
    private String operateSource;
    /**
     * The operate time is kept as text, not a date, so nothing here parses it or checks its
     * format.
     */
    private String operateTime;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * The IP is stored as a raw string; it is not parsed or checked as an address here.
     */
    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getOperateSource() {
        return operateSource;
    }

    public void setOperateSource(String operateSource) {
        this.operateSource = operateSource;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }
}
