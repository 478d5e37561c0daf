/*
 * Plain record over BaseDomain with an Integer id, a code and a tenant code, the last one labelled
 * by @ColumnName. Accessors store and return values unchanged.
 */
package com.altelio.laser.controller.facade.tm.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 场景产品
 */
public class TmSceneProappDomain extends BaseDomain implements Serializable {

    /**
     * Keep constant, because a new value rejects earlier serialized instances.
     */
    private static final long serialVersionUID = 16141296732764972L;

    private Integer sceneProappId;
    private String sceneProappCode;
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Null until an id is set, as the field is a boxed Integer.
     */
    public Integer getSceneProappId() {
        return sceneProappId;
    }

    public void setSceneProappId(Integer sceneProappId) {
        this.sceneProappId = sceneProappId;
    }

    public String getSceneProappCode() {
        return sceneProappCode;
    }

    public void setSceneProappCode(String sceneProappCode) {
        this.sceneProappCode = sceneProappCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
