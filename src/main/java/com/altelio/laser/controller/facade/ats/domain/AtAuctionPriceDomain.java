/*
 * Marks the bid price record as a serializable BaseDomain subtype that adds no fields.
 */
package com.altelio.laser.controller.facade.ats.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 竞价出价流水
 */
public class AtAuctionPriceDomain extends BaseDomain implements Serializable {

    /**
     * Keeping this value fixed keeps Java serialization compatible with earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 349870816308765155L;

}
