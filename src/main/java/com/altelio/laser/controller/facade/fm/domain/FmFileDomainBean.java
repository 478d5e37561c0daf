/*
 * Plain data holder for a file record: eleven fields, all strings except the Integer size, each
 * read and written through a matching getter and setter that store and return the value as given,
 * with no checks, trimming or defaults. FmFileReDomainBean extends it with creation and
 * modification dates, a memo and a state, so every field here also travels in that returned form.
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding, removing
 * or retyping a field changes it.
 */
package com.altelio.laser.controller.facade.fm.domain;

import java.io.Serializable;

/**
 * 文件
 */
public class FmFileDomainBean implements Serializable {

    /** fileCode */
    private String fileCode;

    /** 上传文件地址 */
    private String fileUrl;

    /** fileCtype */
    private String fileCtype;

    /** rootPath */
    private String rootPath;

    /** fileType */
    private String fileType;

    /** fileSort */
    private String fileSort;

    /** 租户ID */
    private String tenantCode;

    /** fileSize */
    private Integer fileSize;

    /** fileRemark */
    private String fileRemark;

    /** relationCode */
    private String relationCode;

    /** fileName */
    private String fileName;

    /**
     * Every field starts as null and stays null until its setter runs, since no constructor or
     * initializer sets a value.
     */
    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileCtype() {
        return fileCtype;
    }

    public void setFileCtype(String fileCtype) {
        this.fileCtype = fileCtype;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * fileSize is boxed, so an unset size reads back as null, and unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public String getFileRemark() {
        return fileRemark;
    }

    public void setFileRemark(String fileRemark) {
        this.fileRemark = fileRemark;
    }

    public String getRelationCode() {
        return relationCode;
    }

    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
