/*
 * Marks auction info as a serializable BaseDomain subtype that adds no fields of its own.
 */
package com.altelio.laser.controller.facade.ats.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 竞价信息（规则、公告）
 */
public class AtAuctionDomain extends BaseDomain implements Serializable {

    /**
     * Keeping this value fixed keeps Java serialization compatible with earlier serialized
     * instances.
     */
    private static final long serialVersionUID = 408057951502407776L;

}
