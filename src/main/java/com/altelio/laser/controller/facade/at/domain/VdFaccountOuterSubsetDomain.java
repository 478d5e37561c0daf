/*
 * Extends the plain sub-account bean with an outer sub-account id, an outer account number and an
 * outer sub-account number, each with only a getter and setter. The two number fields reuse the
 * parent's "账号" and "属性账号" labels, but they are separate from the inherited faccountNo and
 * faccountSubsetNo, so setting one does not change the other.
 */
package com.altelio.laser.controller.facade.at.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 用户账户子账户实体
 *
 */
public class VdFaccountOuterSubsetDomain extends VdFaccountSubsetDomain implements Serializable {

	/**
	 * Serialization version id for this subclass, separate from the parent's own id.
	 */
	private static final long serialVersionUID = -2643823292683550057L;
	
    private Integer faccountOuterSubsetId;//用户子账户ID

    @ColumnName("账号")
	private String faccountOuterNo;//账号

    @ColumnName("属性账号")
	private String faccountOuterSubsetNo;//子账号

    public Integer getFaccountOuterSubsetId() {
		return faccountOuterSubsetId;
	}

	public void setFaccountOuterSubsetId(Integer faccountOuterSubsetId) {
		this.faccountOuterSubsetId = faccountOuterSubsetId;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getFaccountOuterSubsetNo() {
		return faccountOuterSubsetNo;
	}

	public void setFaccountOuterSubsetNo(String faccountOuterSubsetNo) {
		this.faccountOuterSubsetNo = faccountOuterSubsetNo;
	}	
}
