package com.altelio.laser.controller.facade.ct.domain;

import java.io.Serializable;

/**
 * 线索月度统计
 */
public class CtCustclueMonth implements Serializable {

}
