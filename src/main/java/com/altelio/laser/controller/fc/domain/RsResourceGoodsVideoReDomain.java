/*
 * Adds a list of certificate entries to the inherited resource-goods return fields for
 * video-stream results.
 */
package com.altelio.laser.controller.fc.domain;

import com.altelio.laser.controller.facade.fc.domain.FcTraintemEntryReDomain;
import com.altelio.laser.controller.facade.rs.domain.RsResourceGoodsReDomain;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:视频流返回列
 */
public class RsResourceGoodsVideoReDomain extends RsResourceGoodsReDomain implements Serializable {


    private static final long serialVersionUID = 4172085582655860705L;
    //证书入口集合
    private List<FcTraintemEntryReDomain> fcTraintemEntryReDomainList;


    public List<FcTraintemEntryReDomain> getFcTraintemEntryReDomainList() {
        return fcTraintemEntryReDomainList;
    }

    /**
     * Overrides the parent's setter, so a list set through a parent-typed reference lands in this
     * field and comes back from the getter here; it is stored as given.
     */
    @Override
    public void setFcTraintemEntryReDomainList(List<FcTraintemEntryReDomain> fcTraintemEntryReDomainList) {
        this.fcTraintemEntryReDomainList = fcTraintemEntryReDomainList;
    }
}
