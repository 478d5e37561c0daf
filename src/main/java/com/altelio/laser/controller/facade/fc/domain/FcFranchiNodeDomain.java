/*
 * One node of a franchise, with an id, a code, a name, free-text content, a sort number and a
 * tenant code. It is tied to its franchise only by the franchiCode string, which matches
 * FcFranchiDomain.franchiCode, and not by an object reference or the franchise id.
 */
package com.altelio.laser.controller.facade.fc.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 加盟节点信息
 */
public class FcFranchiNodeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 6921760330217431650L;

    @ColumnName("主键")
    private Integer franchiNodeId;
    @ColumnName("代码")
    private String franchiNodeCode;
    @ColumnName("节点名称")
    private String franchiNodeName;
    /**
     * The content is a plain String, and this class checks neither its length nor its format.
     */
    @ColumnName("节点内容")
    private String franchiNodeContent;
    /**
     * The sort value is an Integer wrapper, so a node left unset holds null rather than zero. This
     * class does no ordering itself.
     */
    @ColumnName("排序")
    private Integer franchiNodeSort;
    /**
     * Holds the owning franchise's code. Keep it equal to that franchise's franchiCode, or the
     * node no longer points at it.
     */
    @ColumnName("加盟代码")
    private String franchiCode;
    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getFranchiNodeId() {
        return franchiNodeId;
    }

    public void setFranchiNodeId(Integer franchiNodeId) {
        this.franchiNodeId = franchiNodeId;
    }

    public String getFranchiNodeCode() {
        return franchiNodeCode;
    }

    public void setFranchiNodeCode(String franchiNodeCode) {
        this.franchiNodeCode = franchiNodeCode;
    }

    public String getFranchiNodeName() {
        return franchiNodeName;
    }

    public void setFranchiNodeName(String franchiNodeName) {
        this.franchiNodeName = franchiNodeName;
    }

    public String getFranchiNodeContent() {
        return franchiNodeContent;
    }

    public void setFranchiNodeContent(String franchiNodeContent) {
        this.franchiNodeContent = franchiNodeContent;
    }

    public Integer getFranchiNodeSort() {
        return franchiNodeSort;
    }

    public void setFranchiNodeSort(Integer franchiNodeSort) {
        this.franchiNodeSort = franchiNodeSort;
    }

    public String getFranchiCode() {
        return franchiCode;
    }

    public void setFranchiCode(String franchiCode) {
        this.franchiCode = franchiCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
