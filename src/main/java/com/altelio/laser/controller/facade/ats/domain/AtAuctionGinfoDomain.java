/*
 * Marks the platter info as a serializable BaseDomain subtype that adds no fields.
 */
package com.altelio.laser.controller.facade.ats.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 竞价拼盘信息
 */
public class AtAuctionGinfoDomain extends BaseDomain implements Serializable {

    /**
     * Keeping this value fixed keeps Java serialization compatible with earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 973590838977912109L;

}
