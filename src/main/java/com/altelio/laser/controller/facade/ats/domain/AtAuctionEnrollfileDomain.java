/*
 * Marks the enrollment attachment as a serializable BaseDomain subtype that adds no fields.
 */
package com.altelio.laser.controller.facade.ats.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 竞价报名附件
 */
public class AtAuctionEnrollfileDomain extends BaseDomain implements Serializable {

    /**
     * Keeping this value fixed keeps Java serialization compatible with earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 267468317329725826L;

}
