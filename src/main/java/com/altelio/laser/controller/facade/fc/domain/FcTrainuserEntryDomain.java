/*
 * Carries one entry of a user's training. The fields hold the video and its course, the order and
 * the amount paid, playback figures, and the user and company the entry belongs to, each named by
 * its @ColumnName label. Plain getters and setters pass references through without checks.
 * FcTrainuserEntryServiceRepository sends instances to save and update, and
 * FcTrainuserEntryReDomain adds audit fields.
 */
package com.altelio.laser.controller.facade.fc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户培训条目信息
 */
public class FcTrainuserEntryDomain extends BaseDomain implements Serializable {

    /**
     * Kept constant so earlier serialized instances still deserialize; altering it breaks them.
     */
    private static final long serialVersionUID = 8600741906532468290L;

    @ColumnName("主键")
    private Integer trainuserEntryId;
    @ColumnName("代码")
    private String trainuserEntryCode;
    /**
     * Labelled as the user training record code, the same kind of value FcTrainuserDomain keeps in
     * its own trainuserCode.
     */
    @ColumnName("用户培训记录代码")
    private String trainuserCode;
    @ColumnName("视频代码")
    private String traintemEntryCode;
    @ColumnName("视频名称")
    private String traintemEntryName;
    /**
     * Labelled as the order number and stored as a String, so letters or leading zeros are kept
     * exactly as given.
     */
    @ColumnName("订单号")
    private String traintemOcode;
    /**
     * Labelled as the video validity flag; as a String, whatever form the flag takes is passed
     * through untouched.
     */
    @ColumnName("视频有效标识")
    private String traintemOcode3;
    /**
     * Labelled as the course code even though the field name says otherwise; goodsName below holds
     * the matching course name.
     */
    @ColumnName("课程编码")
    private String investigateAreaCode;
    @ColumnName("课程名称")
    private String goodsName;
    /**
     * BigDecimal keeps the paid amount as an exact decimal with no binary rounding; compare
     * amounts with compareTo, because equals also compares scale, so 2.0 and 2.00 are not equal.
     */
    @ColumnName("实付金额")
    private BigDecimal trainuserEntryAmt;
    /**
     * Boxed, so a null progress is distinct from 0, and unboxing a null throws
     * NullPointerException.
     */
    @ColumnName("播放进度")
    private Integer traintemProgress;
    /**
     * Labelled as the playback duration, not a start point, while traintemEntryEnd below is
     * labelled as the video length; this class fixes no unit for either.
     */
    @ColumnName("播放时长")
    private Integer traintemEntryStart;
    @ColumnName("视频时长")
    private Integer traintemEntryEnd;
    /**
     * memberBcode and memberBname identify the user, while memberCode and memberName below are
     * labelled as the company code and name.
     */
    @ColumnName("用户代码")
    private String memberBcode;
    @ColumnName("用户名称")
    private String memberBname;
    @ColumnName("公司代码")
    private String memberCode;
    @ColumnName("公司名称")
    private String memberName;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getTrainuserEntryId() {
        return trainuserEntryId;
    }

    public void setTrainuserEntryId(Integer trainuserEntryId) {
        this.trainuserEntryId = trainuserEntryId;
    }

    public String getTrainuserEntryCode() {
        return trainuserEntryCode;
    }

    public void setTrainuserEntryCode(String trainuserEntryCode) {
        this.trainuserEntryCode = trainuserEntryCode;
    }

    public String getTrainuserCode() {
        return trainuserCode;
    }

    public void setTrainuserCode(String trainuserCode) {
        this.trainuserCode = trainuserCode;
    }

    public String getTraintemEntryCode() {
        return traintemEntryCode;
    }

    public void setTraintemEntryCode(String traintemEntryCode) {
        this.traintemEntryCode = traintemEntryCode;
    }

    public String getTraintemEntryName() {
        return traintemEntryName;
    }

    public void setTraintemEntryName(String traintemEntryName) {
        this.traintemEntryName = traintemEntryName;
    }

    public String getTraintemOcode() {
        return traintemOcode;
    }

    public void setTraintemOcode(String traintemOcode) {
        this.traintemOcode = traintemOcode;
    }

    public String getTraintemOcode3() {
        return traintemOcode3;
    }

    public void setTraintemOcode3(String traintemOcode3) {
        this.traintemOcode3 = traintemOcode3;
    }

    public String getInvestigateAreaCode() {
        return investigateAreaCode;
    }

    public void setInvestigateAreaCode(String investigateAreaCode) {
        this.investigateAreaCode = investigateAreaCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getTrainuserEntryAmt() {
        return trainuserEntryAmt;
    }

    public void setTrainuserEntryAmt(BigDecimal trainuserEntryAmt) {
        this.trainuserEntryAmt = trainuserEntryAmt;
    }

    public Integer getTraintemProgress() {
        return traintemProgress;
    }

    public void setTraintemProgress(Integer traintemProgress) {
        this.traintemProgress = traintemProgress;
    }

    public Integer getTraintemEntryStart() {
        return traintemEntryStart;
    }

    public void setTraintemEntryStart(Integer traintemEntryStart) {
        this.traintemEntryStart = traintemEntryStart;
    }

    public Integer getTraintemEntryEnd() {
        return traintemEntryEnd;
    }

    public void setTraintemEntryEnd(Integer traintemEntryEnd) {
        this.traintemEntryEnd = traintemEntryEnd;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
