/*
 * Holds a scene record over BaseDomain: an Integer id, a scene code, a tenant code, a
 * sceneroleCode and a list of TmSceneProappDomain entries, so one object carries its entries along
 * with it. Only tenantCode has a @ColumnName label.
 */
package com.altelio.laser.controller.facade.tm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.util.List;
import java.io.Serializable;

/**
 * 场景
 */
public class TmSceneDomain extends BaseDomain implements Serializable {

    /**
     * Changing this breaks deserialization of earlier serialized instances.
     */
    private static final long serialVersionUID = 113838416819169845L;

    private Integer sceneId;
    private String sceneCode;
    @ColumnName("租户ID")
    private String tenantCode;
    private String sceneroleCode;
    /**
     * Null until set, not an empty list, so callers that iterate it need a null check.
     */
    private List<TmSceneProappDomain> tmSceneProappDomainList;

    public Integer getSceneId() {
        return sceneId;
    }

    public void setSceneId(Integer sceneId) {
        this.sceneId = sceneId;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSceneroleCode() {
        return sceneroleCode;
    }

    public void setSceneroleCode(String sceneroleCode) {
        this.sceneroleCode = sceneroleCode;
    }

    public List<TmSceneProappDomain> getTmSceneProappDomainList() {
        return tmSceneProappDomainList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this object.
     */
    public void setTmSceneProappDomainList(List<TmSceneProappDomain> tmSceneProappDomainList) {
        this.tmSceneProappDomainList = tmSceneProappDomainList;
    }
}
