/*
 * Marks the user-followed platter as a serializable BaseDomain subtype that adds no fields.
 */
package com.altelio.laser.controller.facade.ats.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 用户关注拼盘
 */
public class AtAuctionUserginfoDomain extends BaseDomain implements Serializable {

    /**
     * Keeping this value fixed keeps Java serialization compatible with earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 57145850367080800L;

}
