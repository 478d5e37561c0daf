package com.altelio.laser.controller.facade.ct.domain;

import java.io.Serializable;

/**
 * 线索统计
 */
public class CtCustclueStatistics implements Serializable {

}
