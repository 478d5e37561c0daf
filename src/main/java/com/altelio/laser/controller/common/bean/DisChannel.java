/*
 * Serializable bean pairing a business unit's code and name with a distribution channel's code and
 * name.
 */
package com.altelio.laser.controller.common.bean;

import java.io.Serializable;

/**
 * 分销渠道
 */
public class DisChannel implements Serializable {

    /** 经营部代码 */
    private String memberCode;

    /** 经营部名称 */
    private String memberName;

    /** 分销渠道代码 */
    private String channelCode;

    /** 分销渠道名称 */
    private String channelName;

    /**
     * There is only the default constructor, so all four fields start null and are filled through
     * the setters; a getter returns null for anything not set.
     */
    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }
}
