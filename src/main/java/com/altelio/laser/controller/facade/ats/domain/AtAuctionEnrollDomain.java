/*
 * Marks auction enrollment as a serializable BaseDomain subtype that adds no fields.
 */
package com.altelio.laser.controller.facade.ats.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 竞价报名
 */
public class AtAuctionEnrollDomain extends BaseDomain implements Serializable {

    /**
     * Changing this value breaks deserialization of instances written with the current one.
     */
    private static final long serialVersionUID = 1031571030908975672L;

}
