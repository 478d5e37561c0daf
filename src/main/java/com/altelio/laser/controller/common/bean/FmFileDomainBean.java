/*
 * Describes one file: its name, uploader, type, category, content bytes, directory, address and
 * tenant. Each field carries a @ColumnName label giving its display name. The class extends
 * BaseDomain and is serializable.
 */
package com.altelio.laser.controller.common.bean;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 文件
 */
public class FmFileDomainBean extends BaseDomain implements Serializable {

    /**
     * Fixed at 1, so a serialized instance keeps deserializing as long as the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    @ColumnName("文件名称")
    private String fileName;
    @ColumnName("上传人")
    private String fileOwner;
    @ColumnName("文件类型")
    private String fileType;
    @ColumnName("文件分类")
    private String fileSort;
    /**
     * The whole file content is kept in memory as a byte array, so the bean's size grows with the
     * file.
     */
    @ColumnName("文件内容")
    private byte[] fileContext;
    @ColumnName("文件目录")
    private String rootPath;
    @ColumnName("文件地址")
    private String fileUrl;
    @ColumnName("租户ID")
    private String tenantCode;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileOwner() {
        return fileOwner;
    }

    public void setFileOwner(String fileOwner) {
        this.fileOwner = fileOwner;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileSort() {
        return fileSort;
    }

    public void setFileSort(String fileSort) {
        this.fileSort = fileSort;
    }

    /**
     * Returns the stored array itself, so changes the caller makes show up in the bean.
     */
    public byte[] getFileContext() {
        return fileContext;
    }

    /**
     * Stores the reference as given, so a later change to the caller's array changes this bean
     * too.
     */
    public void setFileContext(byte[] fileContext) {
        this.fileContext = fileContext;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
