/*
 * Empty serializable subclass of BaseDomain for member level points; it adds no fields.
 */
package com.altelio.laser.controller.facade.sh.domain;

import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 会员等级积分
 */
public class UlLevelUpoints extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

}
