/*
 * Holds one page-configuration record: image URLs for the registration, coupon and package pages,
 * a customer-service phone, a coupon description, a theme color, and create and modify timestamps.
 * It is a plain bean of get/set pairs with no logic linking fields, and every getter returns its
 * stored field directly. Only five URL setters change their input, trimming surrounding whitespace
 * null-safely, while every other setter stores its argument as given. Nothing validates formats,
 * so callers decide what a null or blank value means.
 */
package com.altelio.laser.controller.facade.cms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class CmsConfigDomain extends BaseDomain implements Serializable {
    /**
     * Declared explicitly so serialized instances stay readable after compatible field additions;
     * changing this value makes every previously serialized copy fail to deserialize.
     */
    private static final long serialVersionUID = -8523452935967432109L;
    
	@ColumnName("主键")
    private Integer configId;
    
    @ColumnName("进驻伙伴图片url,逗号分隔")
    private String configPartnerUrl;
    
    @ColumnName("客服联系方式图片url")
    private String configCustomerUrl;
    
    @ColumnName("注册页面logo图片url")
    private String configLogoUrl;
    
    @ColumnName("注册有礼活动页图片url")
    private String configActivityUrl;
    
    @ColumnName("注册协议文件url")
    private String configAgreementUrl;
    
    @ColumnName("banner创建时间")
    private Date gmtCreate;
    
    @ColumnName("banner修改时间")
    private Date gmtModified;
    
    @ColumnName("客服联系方式电话")
    private String configCustomerPhone;
    
    
    @ColumnName("抢券页面背景")
    private String configCouponBackgroudUrl;
    
    @ColumnName("抢券说明")
    private String configCouponDesc;
    

    @ColumnName("套餐页面背景")
    private String packageBackgroudUrl;
    
    @ColumnName("注册有礼注册按钮")
    private String configRegisterButtonUrl;
    
    @ColumnName("页面主题色")
    private String configPageColor;
    
    @ColumnName("页面主题色")
    private String configCouponCoverUrl;
    
    @ColumnName("套餐封面")
    private String packageCoverUrl;
    
    @ColumnName("注册页面底色")
    private String configRegisterBottomUrl;
    
    @ColumnName(" 抢券页面底色")
    private String configCouponBottomUrl;
    
    /**
     * Unlike the five trimming URL setters further down, this setter and the others through
     * setConfigCouponBottomUrl store the argument untouched, so " btn.png" keeps its leading
     * space.
     */
    public String getConfigRegisterButtonUrl() {
		return configRegisterButtonUrl;
	}
	public void setConfigRegisterButtonUrl(String configRegisterButtonUrl) {
		this.configRegisterButtonUrl = configRegisterButtonUrl;
	}
	public String getConfigPageColor() {
		return configPageColor;
	}
	public void setConfigPageColor(String configPageColor) {
		this.configPageColor = configPageColor;
	}
	public String getConfigCouponCoverUrl() {
		return configCouponCoverUrl;
	}
	public void setConfigCouponCoverUrl(String configCouponCoverUrl) {
		this.configCouponCoverUrl = configCouponCoverUrl;
	}
	public String getPackageCoverUrl() {
		return packageCoverUrl;
	}
	public void setPackageCoverUrl(String packageCoverUrl) {
		this.packageCoverUrl = packageCoverUrl;
	}
	public String getConfigRegisterBottomUrl() {
		return configRegisterBottomUrl;
	}
	public void setConfigRegisterBottomUrl(String configRegisterBottomUrl) {
		this.configRegisterBottomUrl = configRegisterBottomUrl;
	}
	public String getConfigCouponBottomUrl() {
		return configCouponBottomUrl;
	}
	public void setConfigCouponBottomUrl(String configCouponBottomUrl) {
		this.configCouponBottomUrl = configCouponBottomUrl;
	}
	/**
	 * configId is a boxed Integer, so null is a valid state here and unboxing it into an int
	 * throws NullPointerException.
	 */
	public Integer getConfigId() {
        return configId;
    }

    public void setConfigId(Integer configId) {
        this.configId = configId;
    }

    public String getConfigPartnerUrl() {
        return configPartnerUrl;
    }

    /**
     * Null passes through as null; otherwise only leading and trailing whitespace is cut, so "
     * a.png, b.png " becomes "a.png, b.png" and the space after the comma stays for whoever splits
     * the list.
     */
    public void setConfigPartnerUrl(String configPartnerUrl) {
        this.configPartnerUrl = configPartnerUrl == null ? null : configPartnerUrl.trim();
    }

    public String getConfigCustomerUrl() {
        return configCustomerUrl;
    }

    public void setConfigCustomerUrl(String configCustomerUrl) {
        this.configCustomerUrl = configCustomerUrl == null ? null : configCustomerUrl.trim();
    }

    public String getConfigLogoUrl() {
        return configLogoUrl;
    }

    /**
     * Same null-safe trim as the partner URL setter, so a value padded with spaces or ending in a
     * newline is stored without them.
     */
    public void setConfigLogoUrl(String configLogoUrl) {
        this.configLogoUrl = configLogoUrl == null ? null : configLogoUrl.trim();
    }

    public String getConfigActivityUrl() {
        return configActivityUrl;
    }

    public void setConfigActivityUrl(String configActivityUrl) {
        this.configActivityUrl = configActivityUrl == null ? null : configActivityUrl.trim();
    }

    public String getConfigAgreementUrl() {
        return configAgreementUrl;
    }

    public void setConfigAgreementUrl(String configAgreementUrl) {
        this.configAgreementUrl = configAgreementUrl == null ? null : configAgreementUrl.trim();
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    /**
     * The Date is kept by reference, not copied, so later changes to the caller's object, or to
     * the one getGmtCreate returns, alter this record's timestamp.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

	public String getConfigCustomerPhone() {
		return configCustomerPhone;
	}

	/**
	 * The phone is stored exactly as given, with no trim or format check, unlike the trimmed URL
	 * fields.
	 */
	public void setConfigCustomerPhone(String configCustomerPhone) {
		this.configCustomerPhone = configCustomerPhone;
	}

	public String getConfigCouponBackgroudUrl() {
		return configCouponBackgroudUrl;
	}

	public void setConfigCouponBackgroudUrl(String configCouponBackgroudUrl) {
		this.configCouponBackgroudUrl = configCouponBackgroudUrl;
	}

	public String getConfigCouponDesc() {
		return configCouponDesc;
	}

	public void setConfigCouponDesc(String configCouponDesc) {
		this.configCouponDesc = configCouponDesc;
	}

	public String getPackageBackgroudUrl() {
		return packageBackgroudUrl;
	}

	/**
	 * Stored untouched like the other background and cover URLs, so surrounding whitespace reaches
	 * whatever reads it.
	 */
	public void setPackageBackgroudUrl(String packageBackgroudUrl) {
		this.packageBackgroudUrl = packageBackgroudUrl;
	}

	
}
