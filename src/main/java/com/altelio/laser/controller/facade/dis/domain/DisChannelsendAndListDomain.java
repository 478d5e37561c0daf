/*
 * Adds no fields of its own to DisChannelsendReDomain, so it carries the same data.
 */
package com.altelio.laser.controller.facade.dis.domain;

import java.io.Serializable;

/**
 * 渠道信息推送流水及明细
 */
public class DisChannelsendAndListDomain extends DisChannelsendReDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
