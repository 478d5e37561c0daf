/*
 * Tree node for a goods category, linked to its parent by classtreeParentcode and to its children
 * through childList; ResComCon.getRsClasstree builds these nodes and links them.
 */
package com.altelio.laser.controller.dis.controller;

import java.io.Serializable;
import java.util.List;

/**
 * 商品分类树节点
 */
public class RsClassBean implements Serializable {

    /**
     * Fixed version id for serialized nodes; changing it breaks reading nodes serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /** 分类代码 */
    private String classtreeCode;

    /** 分类名称 */
    private String classtreeName;

    /** 上级分类代码 */
    private String classtreeParentcode;

    /** 下级分类 */
    private List<RsClassBean> childList;

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    /**
     * May name a code absent from the loaded set, in which case getRsClasstree treats the node as
     * top level.
     */
    public String getClasstreeParentcode() {
        return classtreeParentcode;
    }

    public void setClasstreeParentcode(String classtreeParentcode) {
        this.classtreeParentcode = classtreeParentcode;
    }

    /**
     * Stays null for a leaf until a first child is added, so callers iterating children must check
     * for null.
     */
    public List<RsClassBean> getChildList() {
        return childList;
    }

    /**
     * Stores the given list itself, so later adds through getChildList change the caller's list.
     */
    public void setChildList(List<RsClassBean> childList) {
        this.childList = childList;
    }
}
