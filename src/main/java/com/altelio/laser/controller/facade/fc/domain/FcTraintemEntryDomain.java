/*
 * Record of one training entry, a video, tied to a course: video name and address, cover address,
 * type and source, and the course code, number and name. It also holds a binding flag, three
 * member code-and-name pairs for uploader, supplier and owner, and a tenant code.
 * FcTraintemEntryReDomain extends it with audit fields.
 */
package com.altelio.laser.controller.facade.fc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 培训条目(视频)信息
 */
public class FcTraintemEntryDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 2208865431092795540L;

    @ColumnName("主键")
    private Integer traintemEntryId;
    @ColumnName("代码")
    private String traintemEntryCode;
    @ColumnName("视频名称")
    private String traintemEntryName;
    /**
     * According to its label this field holds the video address, while traintemEntryUrl1 below
     * holds the cover image address. The numeric suffix does not mark a second video.
     */
    @ColumnName("视频地址")
    private String traintemEntryUrl;
    @ColumnName("封面地址")
    private String traintemEntryUrl1;
    /**
     * The type is a free-form String, and no allowed values are defined here.
     */
    @ColumnName("类型")
    private String traintemEntryType;
    /**
     * traintemEntryOcode1 is labeled as the source. It is a String, and this class fixes no set of
     * values for it.
     */
    @ColumnName("来源")
    private String traintemEntryOcode1;
    /**
     * The course is identified by a code, a number and a name copied into this record rather than
     * by a reference. These copies can therefore diverge from the course if it changes.
     */
    @ColumnName("课程代码")
    private String traintemCode;
    @ColumnName("课程编号")
    private String traintemNo;
    @ColumnName("课程名称")
    private String traintemName;
    /**
     * investigateAreaCode is labeled as a binding flag, not an area code. Go by the label, since
     * nothing in this class uses the field.
     */
    @ColumnName("绑定标识")
    private String investigateAreaCode;
    /**
     * Three code-and-name pairs split roles by letter, according to their labels: memberB is the
     * uploader, the plain member pair is the supplier and memberC is the owner.
     */
    @ColumnName("上传人代码")
    private String memberBcode;
    @ColumnName("上传人名称")
    private String memberBname;
    @ColumnName("供应商代码")
    private String memberCode;
    @ColumnName("供应商名称")
    private String memberName;
    @ColumnName("所属人代码")
    private String memberCcode;
    @ColumnName("所属人名称")
    private String memberCname;
    /**
     * The tenant code is a String, as in the other fc records.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getTraintemEntryId() {
        return traintemEntryId;
    }

    public void setTraintemEntryId(Integer traintemEntryId) {
        this.traintemEntryId = traintemEntryId;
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

    public String getTraintemEntryUrl() {
        return traintemEntryUrl;
    }

    public void setTraintemEntryUrl(String traintemEntryUrl) {
        this.traintemEntryUrl = traintemEntryUrl;
    }

    /**
     * getTraintemEntryUrl1 returns the cover address, not a video address.
     */
    public String getTraintemEntryUrl1() {
        return traintemEntryUrl1;
    }

    public void setTraintemEntryUrl1(String traintemEntryUrl1) {
        this.traintemEntryUrl1 = traintemEntryUrl1;
    }

    public String getTraintemEntryType() {
        return traintemEntryType;
    }

    public void setTraintemEntryType(String traintemEntryType) {
        this.traintemEntryType = traintemEntryType;
    }

    public String getTraintemEntryOcode1() {
        return traintemEntryOcode1;
    }

    public void setTraintemEntryOcode1(String traintemEntryOcode1) {
        this.traintemEntryOcode1 = traintemEntryOcode1;
    }

    public String getTraintemCode() {
        return traintemCode;
    }

    public void setTraintemCode(String traintemCode) {
        this.traintemCode = traintemCode;
    }

    public String getTraintemNo() {
        return traintemNo;
    }

    public void setTraintemNo(String traintemNo) {
        this.traintemNo = traintemNo;
    }

    public String getTraintemName() {
        return traintemName;
    }

    public void setTraintemName(String traintemName) {
        this.traintemName = traintemName;
    }

    public String getInvestigateAreaCode() {
        return investigateAreaCode;
    }

    public void setInvestigateAreaCode(String investigateAreaCode) {
        this.investigateAreaCode = investigateAreaCode;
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

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
