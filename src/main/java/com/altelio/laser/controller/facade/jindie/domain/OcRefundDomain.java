/*
 * Adds no fields to BaseDomain beyond a fixed serialVersionUID, so everything it carries is
 * inherited.
 */
package com.altelio.laser.controller.facade.jindie.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 退款单
 */
public class OcRefundDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
