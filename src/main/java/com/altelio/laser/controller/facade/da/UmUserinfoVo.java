/*
 * Holds one user's record as a plain value object: each private field is read and written only
 * through its own getter and setter, with no checks, defaults or derived values beyond Java's own
 * field defaults. The Boolean, Date, Integer and String fields start as null, while isUnionMember
 * and isNewFormat are primitive booleans that start as false.
 */
package com.altelio.laser.controller.facade.da;

import java.util.Date;

public class UmUserinfoVo {
    //是否实名
    private Boolean sfsm;
    //认证时间
    private Date rzsj;
    //入会时间
    private Date rhsj;
    //是否板块
    private Boolean sfbk;
    //所属工会国标
    private String ghUuid;

    private String sqgh;

    private String jdgh;

    private String qjgh;

    private String smUuid;

    private String dwUuid;
    /**
     * 会籍状态    1在岗2离退休
     */
    private Integer hjzt;
    private String ghName;

	private String usrName;

    private  String idNum;
    private boolean isUnionMember;//订制红包入会参数
	
	private boolean isNewFormat;//是否新增字段

    private String mobile;

    /**
     * Reads the primitive field and returns it boxed, so callers get TRUE or FALSE and never null;
     * before any setter call it is FALSE.
     */
    public Boolean getIsUnionMember() {
        return isUnionMember;
    }

    public void setIsUnionMember(boolean IsUnionMember) {
        this.isUnionMember = IsUnionMember;
    }
	
	/**
	 * Boxes the primitive in the same way as getIsUnionMember, so the result is never null and
	 * stays FALSE until setisNewFormat is called.
	 */
	public Boolean getIsNewFormat() {
        return isNewFormat;
    }

    /**
     * Takes a primitive boolean, so a caller passing a null Boolean gets a NullPointerException
     * while it is unboxed.
     */
    public void setisNewFormat(boolean isNewFormat) {
        this.isNewFormat = isNewFormat;
    }
	

    public Boolean getSfsm() {
        return sfsm;
    }

    public void setSfsm(Boolean sfsm) {
        this.sfsm = sfsm;
    }

    public Date getRzsj() {
        return rzsj;
    }

    public void setRzsj(Date rzsj) {
        this.rzsj = rzsj;
    }

    public Date getRhsj() {
        return rhsj;
    }

    public void setRhsj(Date rhsj) {
        this.rhsj = rhsj;
    }

    public Boolean getSfbk() {
        return sfbk;
    }

    public void setSfbk(Boolean sfbk) {
        this.sfbk = sfbk;
    }

    public String getGhUuid() {
        return ghUuid;
    }

    public void setGhUuid(String ghUuid) {
        this.ghUuid = ghUuid;
    }

    public String getSqgh() {
        return sqgh;
    }

    public void setSqgh(String sqgh) {
        this.sqgh = sqgh;
    }

    public String getJdgh() {
        return jdgh;
    }

    public void setJdgh(String jdgh) {
        this.jdgh = jdgh;
    }

    public String getQjgh() {
        return qjgh;
    }

    public void setQjgh(String qjgh) {
        this.qjgh = qjgh;
    }

    public String getSmUuid() {
        return smUuid;
    }

    public void setSmUuid(String smUuid) {
        this.smUuid = smUuid;
    }

    public String getDwUuid() {
        return dwUuid;
    }

    public void setDwUuid(String dwUuid) {
        this.dwUuid = dwUuid;
    }

    /**
     * Returns whatever was stored and is null until set; nothing here limits the value to the 1
     * and 2 codes named on the field.
     */
    public Integer getHjzt() {
        return hjzt;
    }

    public void setHjzt(Integer hjzt) {
        this.hjzt = hjzt;
    }

    public String getGhName() {
        return ghName;
    }

    public void setGhName(String ghName) {
        this.ghName = ghName;
    }

    public String getUsrName() {
        return usrName;
    }

    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
