/*
 * Holds the editable fields of a document: its id, code, title, content, display order, menu code
 * and tenant. CmsDoclistServiceRepository sends it for both save and update.
 * CmsDoclistReDomainBean extends it with the menu name, timestamps, memo and state that come back
 * from reads.
 */
package com.altelio.laser.controller.facade.cms.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 文档信息
 */
public class CmsDoclistDomainBean extends BaseDomain implements Serializable {

    /**
     * Fixes the serialization version. Changing it makes earlier serialized documents unreadable.
     */
    private static final long serialVersionUID = -7405938260171592186L;

    @ColumnName("主键")
    private Integer doclistId;
    @ColumnName("代码")
    private String doclistCode;
    @ColumnName("标题")
    private String doclistTitle;
    /**
     * The whole body is one String with no length limit here. The full object, content included,
     * is handed to putParamToJson on every save and update.
     */
    @ColumnName("内容")
    private String doclistContent;
    @ColumnName("顺序")
    private Integer doclistOrder;
    /**
     * The menu code is the only menu link this type holds. The menu name appears only in the
     * return type.
     */
    @ColumnName("栏目代码")
    private String tginfoMenuCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getDoclistId() {
        return doclistId;
    }

    public void setDoclistId(Integer doclistId) {
        this.doclistId = doclistId;
    }

    public String getDoclistCode() {
        return doclistCode;
    }

    public void setDoclistCode(String doclistCode) {
        this.doclistCode = doclistCode;
    }

    public String getDoclistTitle() {
        return doclistTitle;
    }

    public void setDoclistTitle(String doclistTitle) {
        this.doclistTitle = doclistTitle;
    }

    public String getDoclistContent() {
        return doclistContent;
    }

    public void setDoclistContent(String doclistContent) {
        this.doclistContent = doclistContent;
    }

    public Integer getDoclistOrder() {
        return doclistOrder;
    }

    public void setDoclistOrder(Integer doclistOrder) {
        this.doclistOrder = doclistOrder;
    }

    public String getTginfoMenuCode() {
        return tginfoMenuCode;
    }

    public void setTginfoMenuCode(String tginfoMenuCode) {
        this.tginfoMenuCode = tginfoMenuCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
