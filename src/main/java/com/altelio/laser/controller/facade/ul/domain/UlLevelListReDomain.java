/*
 * A response bean for one level entry. It holds the level number, name and description, plus
 * integer start and end values for the level's range. It nests a single settlement rate
 * configuration and a list of entry configuration beans. UlLevelReDomain holds a list of these, so
 * the data forms a tree of level, entries and entry configs. The tenant code, timestamps, memo and
 * data state complete it.
 */
package com.altelio.laser.controller.facade.ul.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 等级明细
 */
public class UlLevelListReDomain extends BaseDomain implements Serializable {

    /**
     * Serial version constant for this bean; since it nests other beans, the nested classes must
     * also be Serializable for Java serialization to succeed.
     */
    private static final long serialVersionUID = 1L;

    /**等级明细ID*/
    @ColumnName("等级明细ID")
    private Integer levelListId;

    /**等级明细代码*/
    @ColumnName("等级明细代码")
    private String levelListCode;

    /**等级描述*/
    @ColumnName("等级描述")
    private String levelListDes;

    /**等级结束值*/
    @ColumnName("等级结束值")
    private Integer levelListEnd;

    /**等级*/
    @ColumnName("等级")
    private Integer levelListLevel;

    /**等级名称*/
    @ColumnName("等级名称")
    private String levelListName;

    /**等级开始值*/
    @ColumnName("等级开始值")
    private Integer levelListStart;

    /**结算费率配置*/
    @ColumnName("结算费率配置")
    private ShShsettlUrateconReDomain shShsettlUrateconReDomain;

    /**等级明细配置列表*/
    @ColumnName("等级明细配置列表")
    private List<UlLevelListconfReDomain> ulLevelListconfReDomainList;

    /**租户代码*/
    @ColumnName("租户代码")
    private String tenantCode;

    /**创建时间*/
    @ColumnName("创建时间")
    private Date gmtCreate;

    /**修改时间*/
    @ColumnName("修改时间")
    private Date gmtModified;

    /**备注*/
    @ColumnName("备注")
    private String memo;

    /**数据状态*/
    @ColumnName("数据状态")
    private Integer dataState;

    public Integer getLevelListId() {
        return levelListId;
    }

    public void setLevelListId(Integer levelListId) {
        this.levelListId = levelListId;
    }

    public String getLevelListCode() {
        return levelListCode;
    }

    public void setLevelListCode(String levelListCode) {
        this.levelListCode = levelListCode;
    }

    public String getLevelListDes() {
        return levelListDes;
    }

    public void setLevelListDes(String levelListDes) {
        this.levelListDes = levelListDes;
    }

    /**
     * The end value is a nullable Integer, and nothing here compares it with the start value.
     */
    public Integer getLevelListEnd() {
        return levelListEnd;
    }

    public void setLevelListEnd(Integer levelListEnd) {
        this.levelListEnd = levelListEnd;
    }

    public Integer getLevelListLevel() {
        return levelListLevel;
    }

    public void setLevelListLevel(Integer levelListLevel) {
        this.levelListLevel = levelListLevel;
    }

    public String getLevelListName() {
        return levelListName;
    }

    public void setLevelListName(String levelListName) {
        this.levelListName = levelListName;
    }

    /**
     * The start value pairs with levelListEnd; for example, start 100 and end 199 hold those two
     * numbers, and this class does not check their order.
     */
    public Integer getLevelListStart() {
        return levelListStart;
    }

    public void setLevelListStart(Integer levelListStart) {
        this.levelListStart = levelListStart;
    }

    /**
     * The getter returns the stored nested object itself, so changes made through it show up in
     * this bean.
     */
    public ShShsettlUrateconReDomain getShShsettlUrateconReDomain() {
        return shShsettlUrateconReDomain;
    }

    public void setShShsettlUrateconReDomain(ShShsettlUrateconReDomain shShsettlUrateconReDomain) {
        this.shShsettlUrateconReDomain = shShsettlUrateconReDomain;
    }

    /**
     * The list reference is returned as stored, not copied, so adding to it changes this bean; it
     * is null until set.
     */
    public List<UlLevelListconfReDomain> getUlLevelListconfReDomainList() {
        return ulLevelListconfReDomainList;
    }

    /**
     * The caller's list is stored by reference, so later changes to that list are seen here.
     */
    public void setUlLevelListconfReDomainList(List<UlLevelListconfReDomain> ulLevelListconfReDomainList) {
        this.ulLevelListconfReDomainList = ulLevelListconfReDomainList;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
