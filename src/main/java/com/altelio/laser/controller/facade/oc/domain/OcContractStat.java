package com.altelio.laser.controller.facade.oc.domain;

import java.io.Serializable;

/**
 * 订单统计
 */
public class OcContractStat implements Serializable {

}
