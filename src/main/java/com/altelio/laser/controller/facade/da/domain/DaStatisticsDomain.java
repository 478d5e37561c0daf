/*
 * Statistics type with no fields beyond those of BaseDomain, apart from a fixed serial id.
 */
package com.altelio.laser.controller.facade.da.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 统计数据
 */
public class DaStatisticsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
