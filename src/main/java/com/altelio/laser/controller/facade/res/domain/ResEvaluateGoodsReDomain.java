/*
 * Holds one goods evaluation as a plain serializable bean. It extends ResEvaluateGoodsDomain with
 * timestamps, a memo, a state code, nested scoring and shop-reply lists, a user image URL and
 * image strings, each read and written through a plain getter and setter.
 */
package com.altelio.laser.controller.facade.res.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class ResEvaluateGoodsReDomain extends ResEvaluateGoodsDomain implements Serializable {
	
	/**
	 * A fixed serialVersionUID stops Java from deriving one from the class shape; changing it
	 * breaks deserializing older instances.
	 */
	private static final long serialVersionUID = 7909777314439687687L;

	@ColumnName("创建时间")
	private Date gmtCreate;

	@ColumnName("修改时间")
	private Date gmtModified;

	@ColumnName("备注")
	private String memo;

	@ColumnName("状态")
	private Integer dataState;
	
	/**
	 * The list is stored as given, so serializing this object needs the list and its elements to
	 * be serializable.
	 */
	@ColumnName("评分项")
	private List<ResEvaluateScopeReDomain> evaluateScopeReList;
	
	@ColumnName("店铺回复")
	private List<ResEvaluateReplyReDomain> shopReply;
	
	private String userImgurl;
	
	private List<String> evaluateGoodsImgsList;
	
	/**
	 * Returns the stored list itself, so changes by callers alter this object; null if never set.
	 */
	public List<String> getEvaluateGoodsImgsList() {
		return evaluateGoodsImgsList;
	}
	public void setEvaluateGoodsImgsList(List<String> evaluateGoodsImgsList) {
		this.evaluateGoodsImgsList = evaluateGoodsImgsList;
	}
	public String getUserImgurl() {
		return userImgurl;
	}
	public void setUserImgurl(String userImgurl) {
		this.userImgurl = userImgurl;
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
	
	/**
	 * Boxed, so null until set; unboxing to int would then throw NullPointerException.
	 */
	public Integer getDataState() {
		return dataState;
	}
	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	
	public List<ResEvaluateScopeReDomain> getEvaluateScopeReList() {
		return evaluateScopeReList;
	}
	public void setEvaluateScopeReList(List<ResEvaluateScopeReDomain> evaluateScopeReList) {
		this.evaluateScopeReList = evaluateScopeReList;
	}
	public List<ResEvaluateReplyReDomain> getShopReply() {
		return shopReply;
	}
	public void setShopReply(List<ResEvaluateReplyReDomain> shopReply) {
		this.shopReply = shopReply;
	}
}
