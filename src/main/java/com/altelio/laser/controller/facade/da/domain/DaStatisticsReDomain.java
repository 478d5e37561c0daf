/*
 * DaStatisticsDomain subclass that adds only a serial id.
 */
package com.altelio.laser.controller.facade.da.domain;

import java.io.Serializable;

/**
 * 统计数据
 */
public class DaStatisticsReDomain extends DaStatisticsDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
