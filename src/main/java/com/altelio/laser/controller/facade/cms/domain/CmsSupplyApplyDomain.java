/*
 * Carries a review decision on a supply posting: the posting id, poster and reviewer user ids, a
 * state code and a remark. Setters store arguments unchanged and getters return fields directly.
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field stops older serialized copies from being read.
 */
package com.altelio.laser.controller.facade.cms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CmsSupplyApplyDomain extends BaseDomain implements Serializable {    
	private Integer supplyId;

	@ColumnName("审核备注原因")
    private String applyDesc;
    
    @ColumnName("审核状态  2审核拒绝 3审核通过/以上架 4下架")
    private Integer applyState;
    
    @ColumnName("发布人userid")
    private Integer supplyUserId;
    
    @ColumnName("审核人userid")
    private Integer applyAdminId;

	public Integer getSupplyId() {
		return supplyId;
	}

	public void setSupplyId(Integer supplyId) {
		this.supplyId = supplyId;
	}

	public String getApplyDesc() {
		return applyDesc;
	}

	public void setApplyDesc(String applyDesc) {
		this.applyDesc = applyDesc;
	}

	public Integer getApplyState() {
		return applyState;
	}

	/**
	 * Any Integer, including null or a code outside those in the field's label, is accepted;
	 * nothing here checks the value.
	 */
	public void setApplyState(Integer applyState) {
		this.applyState = applyState;
	}

	public Integer getSupplyUserId() {
		return supplyUserId;
	}

	public void setSupplyUserId(Integer supplyUserId) {
		this.supplyUserId = supplyUserId;
	}

	public Integer getApplyAdminId() {
		return applyAdminId;
	}

	public void setApplyAdminId(Integer applyAdminId) {
		this.applyAdminId = applyAdminId;
	}
    
    
}
