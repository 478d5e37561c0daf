/*
 * Marks the auction attachment as a serializable BaseDomain subtype with no fields.
 */
package com.altelio.laser.controller.facade.ats.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 竞价附件
 */
public class AtAuctionFileDomain extends BaseDomain implements Serializable {

    /**
     * Keeping this value fixed keeps Java serialization compatible with earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 550397246785122975L;

}
