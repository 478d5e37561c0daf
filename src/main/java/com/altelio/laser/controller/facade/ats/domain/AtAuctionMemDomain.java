/*
 * Marks the designated auction member as a serializable BaseDomain subtype with no fields.
 */
package com.altelio.laser.controller.facade.ats.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 竞价指定会员
 */
public class AtAuctionMemDomain extends BaseDomain implements Serializable {

    /**
     * Keeping this value fixed keeps Java serialization compatible with earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 694459597870397431L;

}
