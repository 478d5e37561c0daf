/*
 * Serializable BaseDomain subclass declaring no fields of its own beyond a fixed serialVersionUID.
 */
package com.altelio.laser.controller.facade.at.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * 用户信息
 */
public class UmUserinfo extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 867115410746637759L;

}
