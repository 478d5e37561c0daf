/*
 * Empty serializable subclass of BaseDomain for distribution users; it declares no fields of its
 * own.
 */
package com.altelio.laser.controller.facade.sh.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 分销用户
 */
public class ShShsettlUserBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
