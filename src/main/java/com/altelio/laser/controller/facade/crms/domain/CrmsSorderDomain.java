/*
 * Holds one sales order record as a plain data carrier. Each private field has a getter that hands
 * back the stored value unchanged and a setter that overwrites it, with no checks, defaults or
 * derived values. Every field starts as null, so a getter returns null until its setter has run,
 * and no call order is required. The @ColumnName annotation attaches a text label to each field.
 * Implementing Serializable lets the declared fields take part in Java serialization, and
 * BigDecimal, Date, Integer and String are all serializable themselves.
 */
package com.altelio.laser.controller.facade.crms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * CrmsSorderDomain 销售订单控制台Domain
 */
public class CrmsSorderDomain extends BaseDomain implements Serializable{
    /** 自增列 **/
    @ColumnName("自增列")
    private Integer sorderId;
    /** 单据号 **/
    @ColumnName("单据号")
    private String sorderCode;
    /** 单据号 **/
    @ColumnName("单据号")
    private String corderCode;
    /** 订单单据号 **/
    @ColumnName("订单单据号")
    private String contractBillcode;
    /** 会员代码 **/
    @ColumnName("会员代码")
    private String memberCode;
    /** 会员名称 **/
    @ColumnName("会员名称")
    private String memberName;
    /** 买家代码 **/
    @ColumnName("买家代码")
    private String memberBcode;
    /** 买家名称 **/
    @ColumnName("买家名称")
    private String memberBname;
    /** 供应商代码 **/
    @ColumnName("供应商代码")
    private String memberCcode;
    /** 供应商名称 **/
    @ColumnName("供应商名称")
    private String memberCname;
    /** 订单性质 **/
    @ColumnName("订单性质")
    private String sorderProperty;
    /** 00租用01借用02维修服务 **/
    @ColumnName("00租用01借用02维修服务")
    private String sorderType;
    /** sorderTypepro **/
    @ColumnName("00租用01借用02维修服务")
    private String sorderTypepro;
    /** 数量 **/
    @ColumnName("数量")
    private BigDecimal goodsNum;
    /** 重量 **/
    @ColumnName("重量")
    private BigDecimal goodsWeight;
    /** 辅助重量 **/
    @ColumnName("辅助重量")
    private BigDecimal goodsAssistweight;
    /** 地区名称 **/
    @ColumnName("地区名称")
    private String areaName;
    /** 合同备注 **/
    @ColumnName("合同备注")
    private String sorderRemark;
    /** 最小购买量 **/
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;
    /** 单重 **/
    @ColumnName("单重")
    private BigDecimal goodsOnenum;
    /** 开始时期 **/
    @ColumnName("开始时期")
    private Date corderSdate;
    /** 结束时期 **/
    @ColumnName("结束时期")
    private Date corderEdate;
    /** 地区代码 **/
    @ColumnName("地区代码")
    private String areaCode;
    /** 客户代码 **/
    @ColumnName("客户代码")
    private String custrelCode;
    /** 公司代码 **/
    @ColumnName("公司代码")
    private String companyCode;
    /** 公司简称 **/
    @ColumnName("公司简称")
    private String companyShortname;
    /** 部门代码 **/
    @ColumnName("部门代码")
    private String departCode;
    /** 部门简称 **/
    @ColumnName("部门简称")
    private String departShortname;
    /** 员工代码 **/
    @ColumnName("员工代码")
    private String employeeCode;
    /** 员工名称 **/
    @ColumnName("员工名称")
    private String employeeName;
    /** 收货联系方式 **/
    @ColumnName("收货联系方式")
    private String goodsReceiptPhone;
    /** 收货地址 **/
    @ColumnName("收货地址")
    private String goodsReceiptArrdess;
    /** 收货人 **/
    @ColumnName("收货人")
    private String goodsReceiptMem;
    /** appcode **/
    @ColumnName("appcode")
    private String appmanageIcode;
    /** 租户ID **/
    @ColumnName("租户ID")
    private String tenantCode;
    /** 配送商代码 **/
    @ColumnName("配送商代码")
    private String goodsSupplierCode;
    /** 配送商名称 **/
    @ColumnName("配送商名称")
    private String goodsSupplierName;
    /** 评价状态 **/
    @ColumnName("评价状态")
    private Integer sorderAppraise;
    /** 发货数量 **/
    @ColumnName("发货数量")
    private BigDecimal sorderSendnum;
    /** 发货重量 **/
    @ColumnName("发货重量")
    private BigDecimal sorderSendweight;
    /** 退款金额 **/
    @ColumnName("退款金额")
    private BigDecimal refundMoney;
    /** 原合同状态 **/
    @ColumnName("原合同状态")
    private Integer sorderState;
    /**
     * 取得自增列
     **/
    public Integer getSorderId() {
        // Returns the boxed Integer, which is null until set. A caller that unboxes it, as in int
        // id = getSorderId(), throws NullPointerException when no id has been stored.
        return sorderId;
    };

    /**
     * 设置自增列
     **/
    public void setSorderId(Integer sorderId) {
        // Accepts null, which clears the id instead of failing.
        this.sorderId = sorderId;
    }

    /**
     * 取得单据号
     **/
    public String getSorderCode() {
        // sorderCode and corderCode are separate fields even though both carry the same label
        // text, so setting one leaves the other unchanged.
        return sorderCode;
    };

    /**
     * 设置单据号
     **/
    public void setSorderCode(String sorderCode) {
        this.sorderCode = sorderCode;
    }

    /**
     * 取得单据号
     **/
    public String getCorderCode() {
        // Independent of sorderCode, because nothing in this class copies one code into the other.
        return corderCode;
    };

    /**
     * 设置单据号
     **/
    public void setCorderCode(String corderCode) {
        this.corderCode = corderCode;
    }

    /**
     * 取得订单单据号
     **/
    public String getContractBillcode() {
        return contractBillcode;
    };

    /**
     * 设置订单单据号
     **/
    public void setContractBillcode(String contractBillcode) {
        // Stored exactly as given, with no trimming or format check. Surrounding spaces stay part
        // of the value and affect any later string comparison.
        this.contractBillcode = contractBillcode;
    }

    /**
     * 取得会员代码
     **/
    public String getMemberCode() {
        return memberCode;
    };

    /**
     * 设置会员代码
     **/
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    /**
     * 取得会员名称
     **/
    public String getMemberName() {
        return memberName;
    };

    /**
     * 设置会员名称
     **/
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * 取得买家代码
     **/
    public String getMemberBcode() {
        return memberBcode;
    };

    /**
     * 设置买家代码
     **/
    public void setMemberBcode(String memberBcode) {
        // memberBcode and memberBname are set independently and nothing links a code to its name,
        // so the two can disagree when only one of them is updated.
        this.memberBcode = memberBcode;
    }

    /**
     * 取得买家名称
     **/
    public String getMemberBname() {
        return memberBname;
    };

    /**
     * 设置买家名称
     **/
    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    /**
     * 取得供应商代码
     **/
    public String getMemberCcode() {
        return memberCcode;
    };

    /**
     * 设置供应商代码
     **/
    public void setMemberCcode(String memberCcode) {
        // The same holds for memberCcode and memberCname: each setter touches only its own field.
        this.memberCcode = memberCcode;
    }

    /**
     * 取得供应商名称
     **/
    public String getMemberCname() {
        return memberCname;
    };

    /**
     * 设置供应商名称
     **/
    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    /**
     * 取得订单性质
     **/
    public String getSorderProperty() {
        return sorderProperty;
    };

    /**
     * 设置订单性质
     **/
    public void setSorderProperty(String sorderProperty) {
        this.sorderProperty = sorderProperty;
    }

    /**
     * 取得00租用01借用02维修服务
     **/
    public String getSorderType() {
        // Held as a String, so codes with a leading zero such as "01" survive intact. Comparing
        // the value with the integer 1 or the string "1" does not match.
        return sorderType;
    };

    /**
     * 设置00租用01借用02维修服务
     **/
    public void setSorderType(String sorderType) {
        this.sorderType = sorderType;
    }

    /**
     * 取得sorderTypepro
     **/
    public String getSorderTypepro() {
        // sorderTypepro is a field apart from sorderType, and setting either one does not touch
        // the other.
        return sorderTypepro;
    };

    /**
     * 设置sorderTypepro
     **/
    public void setSorderTypepro(String sorderTypepro) {
        this.sorderTypepro = sorderTypepro;
    }

    /**
     * 取得数量
     **/
    public BigDecimal getGoodsNum() {
        // BigDecimal.equals also compares scale, so 2.0 and 2.00 are unequal by equals but equal
        // by compareTo. Use compareTo when comparing quantities.
        return goodsNum;
    };

    /**
     * 设置数量
     **/
    public void setGoodsNum(BigDecimal goodsNum) {
        // No range check is made, so zero or negative quantities are stored as given.
        this.goodsNum = goodsNum;
    }

    /**
     * 取得重量
     **/
    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    };

    /**
     * 设置重量
     **/
    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    /**
     * 取得辅助重量
     **/
    public BigDecimal getGoodsAssistweight() {
        return goodsAssistweight;
    };

    /**
     * 设置辅助重量
     **/
    public void setGoodsAssistweight(BigDecimal goodsAssistweight) {
        // goodsAssistweight is kept apart from goodsWeight, and nothing here derives either one
        // from the other or from goodsNum.
        this.goodsAssistweight = goodsAssistweight;
    }

    /**
     * 取得地区名称
     **/
    public String getAreaName() {
        return areaName;
    };

    /**
     * 设置地区名称
     **/
    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * 取得合同备注
     **/
    public String getSorderRemark() {
        return sorderRemark;
    };

    /**
     * 设置合同备注
     **/
    public void setSorderRemark(String sorderRemark) {
        this.sorderRemark = sorderRemark;
    }

    /**
     * 取得最小购买量
     **/
    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    };

    /**
     * 设置最小购买量
     **/
    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        // The minimum is not enforced against goodsNum here, so setting goodsNum below goodsMinnum
        // is accepted.
        this.goodsMinnum = goodsMinnum;
    }

    /**
     * 取得单重
     **/
    public BigDecimal getGoodsOnenum() {
        return goodsOnenum;
    };

    /**
     * 设置单重
     **/
    public void setGoodsOnenum(BigDecimal goodsOnenum) {
        // goodsOnenum is never multiplied into goodsWeight. For example, with goodsNum 3 and
        // goodsOnenum 2, goodsWeight keeps whatever value was last set rather than becoming 6.
        this.goodsOnenum = goodsOnenum;
    }

    /**
     * 取得开始时期
     **/
    public Date getCorderSdate() {
        // Returns the same Date object that is stored, not a copy, so calling setTime on the
        // result also changes this order's start date.
        return corderSdate;
    };

    /**
     * 设置开始时期
     **/
    public void setCorderSdate(Date corderSdate) {
        // Keeps the caller's Date reference, so later changes the caller makes to that object show
        // up here as well.
        this.corderSdate = corderSdate;
    }

    /**
     * 取得结束时期
     **/
    public Date getCorderEdate() {
        return corderEdate;
    };

    /**
     * 设置结束时期
     **/
    public void setCorderEdate(Date corderEdate) {
        // No check is made that the end date falls after corderSdate, so an end before the start
        // is stored as given.
        this.corderEdate = corderEdate;
    }

    /**
     * 取得地区代码
     **/
    public String getAreaCode() {
        return areaCode;
    };

    /**
     * 设置地区代码
     **/
    public void setAreaCode(String areaCode) {
        // areaCode and areaName are set separately and stay consistent only if callers update
        // both.
        this.areaCode = areaCode;
    }

    /**
     * 取得客户代码
     **/
    public String getCustrelCode() {
        return custrelCode;
    };

    /**
     * 设置客户代码
     **/
    public void setCustrelCode(String custrelCode) {
        this.custrelCode = custrelCode;
    }

    /**
     * 取得公司代码
     **/
    public String getCompanyCode() {
        return companyCode;
    };

    /**
     * 设置公司代码
     **/
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * 取得公司简称
     **/
    public String getCompanyShortname() {
        return companyShortname;
    };

    /**
     * 设置公司简称
     **/
    public void setCompanyShortname(String companyShortname) {
        this.companyShortname = companyShortname;
    }

    /**
     * 取得部门代码
     **/
    public String getDepartCode() {
        return departCode;
    };

    /**
     * 设置部门代码
     **/
    public void setDepartCode(String departCode) {
        this.departCode = departCode;
    }

    /**
     * 取得部门简称
     **/
    public String getDepartShortname() {
        return departShortname;
    };

    /**
     * 设置部门简称
     **/
    public void setDepartShortname(String departShortname) {
        this.departShortname = departShortname;
    }

    /**
     * 取得员工代码
     **/
    public String getEmployeeCode() {
        return employeeCode;
    };

    /**
     * 设置员工代码
     **/
    public void setEmployeeCode(String employeeCode) {
        // employeeCode is not tied to employeeName, and neither is tied to departCode or
        // companyCode, so each must be set on its own.
        this.employeeCode = employeeCode;
    }

    /**
     * 取得员工名称
     **/
    public String getEmployeeName() {
        return employeeName;
    };

    /**
     * 设置员工名称
     **/
    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * 取得收货联系方式
     **/
    public String getGoodsReceiptPhone() {
        return goodsReceiptPhone;
    };

    /**
     * 设置收货联系方式
     **/
    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        // Stored as free text with no format check, so leading zeros, spaces and plus signs are
        // kept as entered.
        this.goodsReceiptPhone = goodsReceiptPhone;
    }

    /**
     * 取得收货地址
     **/
    public String getGoodsReceiptArrdess() {
        return goodsReceiptArrdess;
    };

    /**
     * 设置收货地址
     **/
    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess = goodsReceiptArrdess;
    }

    /**
     * 取得收货人
     **/
    public String getGoodsReceiptMem() {
        return goodsReceiptMem;
    };

    /**
     * 设置收货人
     **/
    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem = goodsReceiptMem;
    }

    /**
     * 取得appcode
     **/
    public String getAppmanageIcode() {
        return appmanageIcode;
    };

    /**
     * 设置appcode
     **/
    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    /**
     * 取得租户ID
     **/
    public String getTenantCode() {
        // tenantCode has no default and stays null unless a caller sets it.
        return tenantCode;
    };

    /**
     * 设置租户ID
     **/
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * 取得配送商代码
     **/
    public String getGoodsSupplierCode() {
        return goodsSupplierCode;
    };

    /**
     * 设置配送商代码
     **/
    public void setGoodsSupplierCode(String goodsSupplierCode) {
        this.goodsSupplierCode = goodsSupplierCode;
    }

    /**
     * 取得配送商名称
     **/
    public String getGoodsSupplierName() {
        return goodsSupplierName;
    };

    /**
     * 设置配送商名称
     **/
    public void setGoodsSupplierName(String goodsSupplierName) {
        this.goodsSupplierName = goodsSupplierName;
    }

    /**
     * 取得评价状态
     **/
    public Integer getSorderAppraise() {
        // Boxed Integer, so null and 0 are distinct values: null means the field was never set,
        // not any particular appraisal state.
        return sorderAppraise;
    };

    /**
     * 设置评价状态
     **/
    public void setSorderAppraise(Integer sorderAppraise) {
        this.sorderAppraise = sorderAppraise;
    }

    /**
     * 取得发货数量
     **/
    public BigDecimal getSorderSendnum() {
        return sorderSendnum;
    };

    /**
     * 设置发货数量
     **/
    public void setSorderSendnum(BigDecimal sorderSendnum) {
        // The shipped quantity is not checked against goodsNum, so a value larger than the ordered
        // quantity is accepted.
        this.sorderSendnum = sorderSendnum;
    }

    /**
     * 取得发货重量
     **/
    public BigDecimal getSorderSendweight() {
        return sorderSendweight;
    };

    /**
     * 设置发货重量
     **/
    public void setSorderSendweight(BigDecimal sorderSendweight) {
        this.sorderSendweight = sorderSendweight;
    }

    /**
     * 取得退款金额
     **/
    public BigDecimal getRefundMoney() {
        // Held as BigDecimal, so an amount such as 10.05 is kept exactly, which a double cannot
        // do, and the scale given by the caller is preserved.
        return refundMoney;
    };

    /**
     * 设置退款金额
     **/
    public void setRefundMoney(BigDecimal refundMoney) {
        this.refundMoney = refundMoney;
    }

    /**
     * 取得原合同状态
     **/
    public Integer getSorderState() {
        // Boxed and possibly null: switch (getSorderState()) or any unboxing of an unset value
        // throws NullPointerException.
        return sorderState;
    };

    /**
     * 设置原合同状态
     **/
    public void setSorderState(Integer sorderState) {
        // Only this field changes. No other field, such as sorderAppraise or refundMoney, is
        // updated along with it.
        this.sorderState = sorderState;
    }

}
