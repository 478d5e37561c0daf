package com.altelio.laser.controller.facade.pm.domain;

import java.io.Serializable;

/**
 * 促销计算
 */
public class PmCalcBean implements Serializable {

}
