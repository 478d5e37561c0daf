/*
 * Adds only Serializable and a fixed serialVersionUID to BaseDomain, so all state is inherited.
 */
package com.altelio.laser.controller.facade.at.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 账户信息
 */
public class VdFaccountInfo extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 639144786941433941L;

}
